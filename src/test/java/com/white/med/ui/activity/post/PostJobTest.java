/*
 * Publishes posts through the real UI. fromHome opens MainActivity, waits for the resumed home
 * fragment, taps its edit button and one dialog option, then replays the started intent into
 * PostActivity. The article test goes through the validation toasts in order: department, then
 * title, then content. It then bolds, italicises and inserts an uploaded image, publishes, and
 * checks the logged HTML and that the post tops the user's own list, read by myFirst. Other tests
 * cover an empty department picker after a failed request, and a case post appearing both in the
 * user's case tab and in the all-cases list.
 */
package com.white.med.ui.activity.post;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.ui.activity.article_case_details.ArticleCaseListActivity;
import com.white.med.ui.activity.doctor_details.DoctorDetailsActivity;
import com.white.med.ui.activity.main.MainActivity;
import com.white.med.ui.fragment.choice.ChoiceFragment;
import com.white.med.ui.fragment.data_details.DataDetailsFragment;
import com.white.med.ui.fragment.home.NewHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's edit button, PostDialog, then PostActivity's checks, styled body with an uploaded image, and the saved post. */
@RunWith(RobolectricTestRunner.class)
public class PostJobTest {
    /**
     * button is the dialog option that picks the post kind, such as the article or the case entry.
     */
    private static PostActivity fromHome(int button) {
        MainActivity main = AppDriver.start(MainActivity.class);
        // One-element array so the polling lambda can keep the fragment it finds.
        NewHomeFragment[] home = new NewHomeFragment[1];
        TestBackend.idleUntil(() -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof NewHomeFragment && f.isResumed()) home[0] = (NewHomeFragment) f;
            return home[0] != null;
        });
        home[0].binding.ivEdit.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(button).performClick();
        Intent post = AppDriver.nextStarted(main);
        return AppDriver.start(PostActivity.class, post);
    }

    /**
     * Opens the user's own detail page and switches to the given tab (0 for articles, 1 for cases,
     * as used here). Waits for that tab's list to resume and returns its first title, so a fresh
     * post is expected at the top.
     */
    private static String myFirst(String uid, int tab) {
        Intent in = new Intent(AppDriver.context(), DoctorDetailsActivity.class).putExtra("id", uid).putExtra("isOneself", true);
        DoctorDetailsActivity me = AppDriver.start(DoctorDetailsActivity.class, in);
        ((androidx.viewpager.widget.ViewPager) me.findViewById(R.id.view_pager)).setCurrentItem(tab);
        DataDetailsFragment list = (DataDetailsFragment) me.getFragment().get(tab);
        TestBackend.idleUntil(list::isResumed);
        AppDriver.row((RecyclerView) list.requireView().findViewById(R.id.recycler_view), 0);
        return list.getList().get(0).getTitle();
    }

    @Test
    public void articleChecksThenBoldItalicAndImageArePublishedAndListed() throws Exception {
        String uid = AppDriver.signIn("13800000003").user.id;
        PostActivity post = fromHome(R.id.tv_article);
        // Entering through the article option leaves status 0.
        assertEquals(0, post.getStatus());
        AppDriver.click(post, R.id.tv_right);
        assertEquals("请选择科室", AppDriver.lastToast());
        // Departments load after the screen opens, and the picker reads these lists, so this waits
        // for them.
        TestBackend.idleUntil(() -> post.getIdList().size() > 0);
        AppDriver.click(post, R.id.tv_depart);
        AppDriver.pickOptions(post, 0, 2);
        AppDriver.click(post, R.id.tv_right);
        assertEquals("请输入标题", AppDriver.lastToast());
        AppDriver.type(post, R.id.ed_title, "慢阻肺随访心得");
        AppDriver.click(post, R.id.tv_right);
        assertEquals("请输入内容", AppDriver.lastToast());

        EditText body = post.findViewById(R.id.ed_content);
        body.setText("要点一");
        // All three characters are selected and bold is toggled on. Then, with the cursor at the
        // end, bold is toggled off and italic on, so the appended text is italic only. The HTML
        // should show a bold run followed by an italic run.
        body.setSelection(0, 3);
        AppDriver.click(post, R.id.btn_bold);
        body.setSelection(3);
        AppDriver.click(post, R.id.btn_bold);
        AppDriver.click(post, R.id.btn_italics);
        body.getText().append("斜体");
        shadowOf(post.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Thread.sleep(850); // the picker ignores opens < 800 ms apart
        AppDriver.click(post, R.id.btn_insert);
        // The image picker started its screen. Its result is delivered below by calling the
        // picker's static listener with a PNG made here.
        assertTrue(AppDriver.nextStarted(post) != null);
        File png = new File(post.getCacheDir(), "chosen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia chosen = new LocalMedia();
        chosen.setPath(png.getAbsolutePath());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(chosen)));
        // An image span occupies U+FFFC, the object replacement character, so its presence means
        // the upload finished and the image was inserted.
        TestBackend.idleUntil(() -> body.getText().toString().contains("\uFFFC"));

        AppDriver.click(post, R.id.tv_right);
        TestBackend.idleUntil(post::isFinishing);
        assertEquals("发布成功", AppDriver.lastToast());
        // The published HTML is read from the first entry logged under the post_html tag.
        String html = ShadowLog.getLogsForTag("post_html").get(0).msg;
        // Expects the escaped bold run directly followed by the italic run, and an img whose src
        // is the local test server's upload path.
        assertTrue(html, html.contains("<b>" + Html.escapeHtml("要点一") + "</b><i>" + Html.escapeHtml("斜体") + "</i>") && html.matches("(?s).*<img src=\"http://127\\.0\\.0\\.1:\\d+/upload/.*"));
        assertEquals("慢阻肺随访心得", myFirst(uid, 0));
    }

    @Test
    public void departmentPickerConfirmedWithoutDepartmentsChoosesNothing() {
        AppDriver.signIn("13800000003");
        // As in the profile test, only the next department request fails, so the lists are empty.
        // Confirming the picker at 0,0 must still leave the department unset and give the
        // department toast.
        TestBackend.get().failNext("department/api/indexnew");
        PostActivity post = AppDriver.start(PostActivity.class, new Intent(AppDriver.context(), PostActivity.class).putExtra("status", 0));
        TestBackend.idleUntil(() -> "网络问题".equals(AppDriver.lastToast()));
        AppDriver.click(post, R.id.tv_depart);
        AppDriver.pickOptions(post, 0, 0);
        AppDriver.click(post, R.id.tv_right);
        assertEquals("请选择科室", AppDriver.lastToast());
    }

    @Test
    public void caseGoesThroughCaseSaveIntoMyCases() {
        String uid = AppDriver.signIn("13800000003").user.id;
        PostActivity post = fromHome(R.id.tv_case);
        TestBackend.idleUntil(() -> post.getIdList().size() > 0);
        AppDriver.click(post, R.id.tv_depart);
        AppDriver.pickOptions(post, 1, 1);
        AppDriver.type(post, R.id.ed_title, "股骨颈骨折一例");
        AppDriver.type(post, R.id.ed_content, "老年女性，跌倒后髋部疼痛。");
        AppDriver.click(post, R.id.tv_right);
        TestBackend.idleUntil(post::isFinishing);
        assertEquals("股骨颈骨折一例", myFirst(uid, 1));
        // type 1 opens the case listing. Its tab 1 holds the all-cases list, which must also show
        // the new case first.
        ArticleCaseListActivity cases = AppDriver.start(ArticleCaseListActivity.class,
                new Intent(AppDriver.context(), ArticleCaseListActivity.class).putExtra("type", 1));
        ((androidx.viewpager.widget.ViewPager) cases.findViewById(R.id.view_pager)).setCurrentItem(1);
        ChoiceFragment all = (ChoiceFragment) cases.getFragment().get(1);
        TestBackend.idleUntil(all::isResumed);
        AppDriver.row((RecyclerView) all.requireView().findViewById(R.id.recycler_view), 0);
        assertEquals("股骨颈骨折一例", all.getList().get(0).getTitle());
    }
}
