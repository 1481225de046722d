/*
 * Opens the guides list with articleType "2" and checks the title, the single seeded guide, and
 * that a tap opens its details with the same id. The department picker then narrows the list to
 * nothing, and choosing the first option brings the guide back.
 */
package com.white.med.ui.activity.guide_clinical;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.white.med.AppDriver;
import com.white.med.R;
import com.white.med.TestBackend;
import com.white.med.ui.activity.article_case_details.ArticleCaseDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Guides list their articles, the department picker filters them, a tap opens the article. */
@RunWith(RobolectricTestRunner.class)
public class GuideAndClinicalJobTest {
    @Test
    public void guidesListFiltersByDepartmentAndOpensTheArticle() {
        AppDriver.signIn("13900000002");
        Intent in = new Intent(AppDriver.context(), GuideAndClinicalActivity.class).putExtra("articleType", "2");
        GuideAndClinicalActivity g = AppDriver.start(GuideAndClinicalActivity.class, in);
        assertEquals("指南规范", ((TextView) g.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rv = g.findViewById(R.id.recycler_view);
        // By the time the first row can be clicked, the list holds exactly one guide.
        AppDriver.row(rv, 0).performClick();
        assertEquals(1, g.getList().size());
        assertEquals("中国高血压防治指南要点", g.getList().get(0).getTitle());
        Intent read = AppDriver.nextStarted(g);
        assertEquals(ArticleCaseDetailsActivity.class.getName(), read.getComponent().getClassName());
        // The details intent carries the tapped item's id as a String extra.
        assertEquals(g.getList().get(0).getId(), read.getStringExtra("id"));

        // The department options load separately from the list, so the picker is opened only once
        // they are present.
        TestBackend.idleUntil(() -> g.getIdList().size() > 0);
        AppDriver.click(g, R.id.tv_choice);
        // This choice is shown in tv_depart as the parent and child names joined, and it matches
        // no guides, so the list empties.
        AppDriver.pickOptions(g, 0, 1);
        assertEquals("内科内分泌科", ((TextView) g.findViewById(R.id.tv_depart)).getText().toString());
        TestBackend.idleUntil(() -> g.getList().isEmpty());
        // Once a department is set, the picker is reopened from tv_depart instead of tv_choice.
        AppDriver.click(g, R.id.tv_depart);
        AppDriver.pickOptions(g, 0, 0);
        TestBackend.idleUntil(() -> g.getList().size() == 1);
    }
}
