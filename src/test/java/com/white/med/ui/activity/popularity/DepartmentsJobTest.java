/*
 * Checks the path from the department directory to a sub-department page. Tapping the first
 * sub-department under the first directory row must start FactoryDetailsActivity with id "11". The
 * page must load that department's name, an unfollowed button and a fan count. Every item in the
 * first tab must have obj type 1 and sub-department 11. Following, refreshing and unfollowing
 * check the button and a fan count raised by one, and tapping the first item opens the article
 * detail screen.
 */
package com.white.med.ui.activity.popularity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.ui.activity.article_case_details.ArticleCaseDetailsActivity;
import com.white.med.ui.activity.factory_details.FactoryDetailsActivity;
import com.white.med.ui.fragment.data_details.DataDetailsFragment;
import com.white.med.ui.fragment.data_details.DocDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The department directory opens a sub-department page with its tabs; follow toggles and the count follows. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentsJobTest {
    private static String text(FactoryDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void directoryOpensDepartmentWhoseTabsListItsContentAndFollowToggles() {
        AppDriver.signIn("13900000002");
        AllPopularActivity all = AppDriver.start(AllPopularActivity.class);
        // Each directory row holds its own nested list of sub-departments.
        RecyclerView sons = AppDriver.row(all.findViewById(R.id.recycler_view), 0).findViewById(R.id.alter_rv);
        AppDriver.row(sons, 0).performClick();
        Intent open = AppDriver.nextStarted(all);
        assertEquals(FactoryDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("11", open.getStringExtra("id"));

        FactoryDetailsActivity dep = AppDriver.start(FactoryDetailsActivity.class, open);
        TestBackend.idleUntil(() -> text(dep, R.id.tv_name).equals("心血管内科"));
        assertEquals("关注", text(dep, R.id.tv_follow));
        // The fan label is a number followed by a suffix. Stripping the suffix gives the baseline
        // for the +1 check after following.
        int fans = Integer.parseInt(text(dep, R.id.tv_fans_num).replace("粉丝", ""));
        DataDetailsFragment articles = (DataDetailsFragment) dep.getFragment().get(0);
        RecyclerView rv = articles.requireView().findViewById(R.id.recycler_view);
        AppDriver.row(rv, 0);
        for (DocDetailBean.Data.ListBean item : articles.getList()) {
            assertEquals(1, item.getObj_type());
            assertEquals(11, item.getSub_department_id());
        }

        AppDriver.click(dep, R.id.tv_follow);
        TestBackend.idleUntil(() -> text(dep, R.id.tv_follow).equals("已关注"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) dep.findViewById(R.id.srl_refresh)).autoRefresh();
        TestBackend.idleUntil(() -> text(dep, R.id.tv_fans_num).equals((fans + 1) + "粉丝"));
        AppDriver.click(dep, R.id.tv_follow);
        TestBackend.idleUntil(() -> text(dep, R.id.tv_follow).equals("关注"));

        // The list was bound earlier, so its first view holder already exists and can be tapped
        // directly.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent read = AppDriver.nextStarted(dep);
        assertEquals(ArticleCaseDetailsActivity.class.getName(), read.getComponent().getClassName());
    }
}
