/*
 * Seeds eleven reports against the first comment on the first page of comments, then opens the
 * report list and checks its paging. The first page must have ten rows, show the footer, and show
 * type, result and title text on row 9. After load-more, row 10 must hold the report made first.
 * That puts the oldest report on page two, so the list is newest first.
 */
package com.white.med.ui.activity.mine_report;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.net.RetrofitApi;
import com.white.med.net.RetrofitUtil;
import com.white.med.ui.activity.login.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The comments the user reported (report/api/index), ten a page, more on load-more. */
@RunWith(RobolectricTestRunner.class)
public class MineReportJobTest {
    @Test
    public void reportsArePagedWithTheirTypeAndResult() {
        LoginBean.DataBean me = AppDriver.signIn(AppDriver.newAccount());
        RetrofitApi api = RetrofitUtil.getInstance().getRetrofitApi();
        String comment = String.valueOf(api.commentIndex(me.token, "1", 1).blockingFirst().getData().getList().get(0).getId());
        // Report 0 has its own type so it can be recognised. Being the oldest, it is expected at
        // position 10, the single row on page two.
        for (int i = 0; i < 11; i++) api.report(me.token, comment, "2", i == 0 ? "广告内容" : "其他", "1").blockingFirst();
        MineReportActivity a = AppDriver.start(MineReportActivity.class);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Binding row 9 forces the first page to lay out before the count and footer are read.
        View row = AppDriver.row(rv, 9);
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_foot).getVisibility());
        assertEquals("举报类型：其他|反馈结果：未处理|高血压患者的家庭血压监测", ((TextView) row.findViewById(R.id.tv_type)).getText() + "|"
                + ((TextView) row.findViewById(R.id.tv_result)).getText() + "|" + ((TextView) row.findViewById(R.id.tv_title)).getText());
        ((SmartRefreshLayout) a.findViewById(R.id.srl_refresh)).autoLoadMore();
        assertEquals("举报类型：广告内容", ((TextView) AppDriver.row(rv, 10).findViewById(R.id.tv_type)).getText().toString());
    }
}
