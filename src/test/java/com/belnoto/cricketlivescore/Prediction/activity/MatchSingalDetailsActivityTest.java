/*
 * Tests of the match details screen and the paths into it. They cover a dashboard match row, a
 * locked expert team opening its preview, remembered team ids, a match without a prediction, and a
 * recycled team row. Helpers bind adapter rows into fresh holders outside the layout, so any
 * position can be clicked. The open helper waits until the progress bar is gone, which marks the
 * details as loaded.
 */
package com.belnoto.cricketlivescore.Prediction.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cricteam.cricscore.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import app.network.AppUtils;
import app.ui.adapter.TeamPreviewAdapter;

@RunWith(RobolectricTestRunner.class)
public class MatchSingalDetailsActivityTest {

    /** Binds row {@code position} of the adapter into a fresh holder and clicks the view {@code id} of it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void click(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created for the row's own view type and bound directly, so the position
        // need not be on screen or laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.findViewById(id).performClick();
    }

    private static MatchSingalDetailsActivity open(Intent intent) {
        MatchSingalDetailsActivity details = Robolectric.buildActivity(MatchSingalDetailsActivity.class, intent).setup().get();
        PredictHost.await(() -> details.progressBar.getVisibility() == View.GONE);
        return details;
    }

    private static Intent match(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), MatchSingalDetailsActivity.class).putExtra("matchID", id);
    }

    @Test
    public void aMatchRowOpensItsPredictionAndALockedTeamItsPreview() {
        PredictHost.register();
        MainDashboadActivity dashboard = Robolectric.buildActivity(MainDashboadActivity.class).setup().get();
        dashboard.viewPager.setCurrentItem(1);
        Fragment cricket = ((MainDashboadActivity.TabPagerAdapter) dashboard.viewPager.getAdapter()).getItem(1);
        PredictHost.await(() -> cricket.getView() != null && ((RecyclerView) cricket.getView().findViewById(R.id.rcList)).getAdapter() != null);
        RecyclerView list = cricket.getView().findViewById(R.id.rcList);

        click(list, 2, R.id.loutMain); // Australia vs England: not open yet
        assertEquals("This match will open soon. stay tuned!",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString());
        click(list, 0, R.id.loutMain);
        // An open match row starts the details activity with its match id and team names as
        // extras.
        Intent opened = PredictHost.next();
        assertEquals("101", opened.getStringExtra("matchID"));
        assertEquals("India", opened.getStringExtra("team1Name"));

        // The same intent is used to build the details screen.
        MatchSingalDetailsActivity details = open(opened);
        assertEquals("India vs Australia", details.actionBarTitle.getText().toString());
        assertEquals("India Playing11", details.matchDetailsFragment.team1PlayingText.getText().toString());
        assertEquals("Australia Playing11", details.matchDetailsFragment.team2PlayingText.getText().toString());
        assertEquals(View.VISIBLE, details.matchDetailsFragment.webView.getVisibility());
        RecyclerView teams = details.expertTeamFragment.recyclerView;
        // Match 101 has two expert teams.
        assertEquals(2, teams.getAdapter().getItemCount());

        // Clicking the lock of team 1 starts PrimeTamPreviewActivity. Built from that intent, the
        // preview shows its title and image URL.
        click(teams, 1, R.id.loutLockTeam);
        Intent preview = PredictHost.next();
        assertEquals(PrimeTamPreviewActivity.class.getName(), preview.getComponent().getClassName());
        PrimeTamPreviewActivity team = Robolectric.buildActivity(PrimeTamPreviewActivity.class, preview).setup().get();
        assertEquals("Grand League Team", team.titleText.getText().toString());
        assertTrue(team.imageUrl.endsWith("predict/img/team.png"));
    }

    @Test
    public void aLockedTeamIsRememberedAndNotReopenedByTheNextMatch() {
        PredictHost.start();
        MatchSingalDetailsActivity details = open(match("102"));
        // Sixteen remembered ids, one more than 15, so adding the next id triggers the wipe.
        ArrayList<String> seen = new ArrayList<>(Collections.nCopies(16, "old"));
        AppUtils.saveStringList(details, seen, "Team");

        click(details.expertTeamFragment.recyclerView, 1, R.id.loutLockTeam);
        assertEquals(PrimeTamPreviewActivity.class.getName(), PredictHost.next().getComponent().getClassName());
        // More than 15 remembered ids are wiped before the new one is added.
        assertEquals(Collections.singletonList("t1022"), AppUtils.loadStringList(details, "Team"));
        // After the preview has started, pendingTeam is null. As a result, opening another match
        // below starts no activity.
        assertNull(TeamPreviewAdapter.pendingTeam);

        // Opening match 101 afterwards must start nothing, so next returns null.
        open(match("101"));
        assertNull(PredictHost.next());
    }

    @Test
    public void aMatchWithoutPredictionSaysSoAndCloses() {
        PredictHost.start();
        // The test waits for the dialog rather than using open, because match 999 has no
        // prediction.
        MatchSingalDetailsActivity details = Robolectric.buildActivity(MatchSingalDetailsActivity.class, match("999")).setup().get();
        PredictHost.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("No prediction for this match yet.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString());
        // The dialog's button closes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void aLockedRowReboundToATeamWithoutImageShowsThePlaceholderOpenly() {
        PredictHost.start();
        RecyclerView teams = open(match("103")).expertTeamFragment.recyclerView;
        TeamPreviewAdapter adapter = (TeamPreviewAdapter) teams.getAdapter();
        // The holder for view type 0 is created directly, so one holder can be bound to two
        // different rows.
        TeamPreviewAdapter.TeamViewHolder row = adapter.createViewHolder(teams, 0);
        adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.lockTeamLayout.getVisibility());

        adapter.bindViewHolder(row, 1); // the same holder, recycled for a team without image
        // Binding must reset the row's state: the lock layout is hidden, the show layout is
        // visible, and the banner falls back to ic_comminsoon. Otherwise the locked team's layout
        // would carry over.
        assertEquals(View.GONE, row.lockTeamLayout.getVisibility());
        assertEquals(View.VISIBLE, row.showTeamLayout.getVisibility());
        assertEquals(R.drawable.ic_comminsoon, shadowOf(row.bannerImage.getDrawable()).getCreatedFromResId());
    }
}
