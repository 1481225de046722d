/*
 * Checks the three SrcActivity lists chosen by the status extra: 0 for collections, 1 for likes
 * and 2 for history. The test seeds them through RetrofitApi with a fresh account by collecting
 * article 1, liking article 2 and collecting live_4. The history check at the end depends on
 * article 1 having been opened earlier in the same test. tab waits for a fragment's view before
 * returning its list, and title reads a row's tv_title.
 */
package com.white.med.ui.activity.s_r_c;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.net.RetrofitApi;
import com.white.med.net.RetrofitUtil;
import com.white.med.ui.activity.article_case_details.ArticleCaseDetailsActivity;
import com.white.med.ui.activity.login.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Collections (with the live tab), likes (unliking drops the row) and history (an opened article shows up). */
@RunWith(RobolectricTestRunner.class)
public class SrcJobTest {
    private static SrcActivity open(int status) {
        return AppDriver.start(SrcActivity.class, new Intent(AppDriver.context(), SrcActivity.class).putExtra("status", status).putExtra("title", "t"));
    }

    private static RecyclerView tab(SrcActivity a, int i) {
        Fragment f = a.getFragment().get(i);
        TestBackend.idleUntil(() -> f.getView() != null);
        return f.requireView().findViewById(R.id.recycler_view);
    }

    private static String title(RecyclerView rv, int pos) {
        return ((TextView) AppDriver.row(rv, pos).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void collectionsLikesAndHistoryShowWhatTheUserDid() {
        LoginBean.DataBean me = AppDriver.signIn(AppDriver.newAccount());
        RetrofitApi api = RetrofitUtil.getInstance().getRetrofitApi();
        // blockingFirst completes each request before any screen loads, so the lists already
        // contain these entries.
        api.articleCollect(me.token, "1").blockingFirst();
        api.articleLike(me.token, "2").blockingFirst();
        api.collectionLive(me.token, "live_4", "1").blockingFirst();

        SrcActivity col = open(0);
        RecyclerView articles = tab(col, 0);
        assertEquals("高血压患者的家庭血压监测", title(articles, 0));
        AppDriver.row(articles, 0).performClick();
        Intent art = AppDriver.nextStarted(col);
        // Class name and id are joined so one assertion covers both; the id extra is the string
        // "1".
        assertEquals(ArticleCaseDetailsActivity.class.getName() + "|1", art.getComponent().getClassName() + "|" + art.getStringExtra("id"));
        // Starting the details screen is what puts article 1 into the history checked at the end.
        AppDriver.start(ArticleCaseDetailsActivity.class, art);
        ((View) ((SlidingTabLayout) col.findViewById(R.id.tab_layout)).getTitleView(3).getParent()).performClick();
        assertEquals("心衰的规范化治疗", title(tab(col, 3), 0));

        SrcActivity likes = open(1);
        RecyclerView liked = tab(likes, 0);
        assertEquals("二甲双胍的合理使用", title(liked, 0));
        // tv_like on a liked row unlikes it: the row leaves the adapter, and the server's like
        // list, page 1, is expected to be empty too.
        AppDriver.row(liked, 0).findViewById(R.id.tv_like).performClick();
        TestBackend.idleUntil(() -> liked.getAdapter().getItemCount() == 0);
        assertEquals(0, api.collect_list(me.token, "article/api/like_list", "1", 1).blockingFirst().getData().getList().size());

        // The history list, status 2, shows article 1 from the visit above.
        assertEquals("高血压患者的家庭血压监测", title(tab(open(2), 0), 0));
    }
}
