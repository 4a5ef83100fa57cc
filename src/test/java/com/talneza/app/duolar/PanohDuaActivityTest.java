/*
 * Robolectric tests for the prayer list screen: its 24 rows and their texts, picture handling when
 * a row view is reused, and the path from a tap through an audio focus request to a MediaPlayer.
 * Every MediaPlayer the screen creates is recorded through a shadow create listener, so a test can
 * read the newest one after a tap. Further tests cover focus changes, stopping the screen, refused
 * focus, and the search box filtering rows by title.
 */
package com.talneza.app.duolar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PanohDuaActivityTest {

    /**
     * Filled in creation order by the listener set in setUp, so the last element belongs to the
     * latest tap.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private ActivityController<PanohDuaActivity> controller;
    private PanohDuaActivity activity;
    private ListView list;
    private ShadowAudioManager audio;

    @Before
    public void setUp() {
        // Returns empty media info for any data source, so the shadow player accepts every raw
        // resource the screen plays.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        controller = Robolectric.buildActivity(PanohDuaActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.list);
        audio = shadowOf((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int position) {
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    private ShadowMediaPlayer lastPlayer() {
        return shadowOf(players.get(players.size() - 1));
    }

    private String title(int row) {
        // Reads the rendered row, so row must be one of the list's current children; the check on
        // entry 23 below goes through the Word instead.
        return ((TextView) list.getChildAt(row).findViewById(R.id.sarlavha)).getText().toString();
    }

    @Test
    public void listShowsEveryEntryInOrderWithItsTexts() {
        assertEquals(24, list.getCount());
        assertEquals("Қийинчилик ва ғамгинликда", title(0));
        assertEquals("Тушида ёқтирмаган нарсани кўрганда", ((Word) list.getItemAtPosition(23)).getDefaultTranslation());

        View row = list.getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.arab_yozuvida)).getText().toString().startsWith("لاَ إِلَهَ"));
        assertTrue(((TextView) row.findViewById(R.id.uzbek_yozuvida)).getText().toString().startsWith("«Ла илаҳа"));
        assertTrue(((TextView) row.findViewById(R.id.manosi)).getText().toString().startsWith("(Маъноси"));
        // The first entry has no picture, so its image view is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.image).getVisibility());
    }

    @Test
    public void reusedRowShowsOrHidesThePicture() {
        WordAdapter adapter = new WordAdapter(activity, R.layout.list_item, new ArrayList<>(Arrays.asList(
                new Word("a", "b", "c", "d", android.R.drawable.ic_menu_search, R.raw.musibat_1),
                new Word("e", "f", "g", "h", R.raw.vasvasa_1))));
        View row = adapter.getView(0, null, list);
        ImageView image = row.findViewById(R.id.image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());

        // Passing the first row as convertView returns the same view; the adapter must hide the
        // image again for a Word without one, or the reused row would keep the old picture.
        assertSame(row, adapter.getView(1, row, list));
        assertEquals(View.GONE, image.getVisibility());
        assertEquals("e", ((TextView) row.findViewById(R.id.sarlavha)).getText().toString());
    }

    @Test
    public void tapPlaysTheRowsRecordingAndFreesItOnCompletion() {
        // Tapping row 2 requests transient music focus and, once focus is granted, starts the
        // gam_tashvishda_1 recording.
        tap(2);
        ShadowAudioManager.AudioFocusRequest request = audio.getLastAudioFocusRequest();
        assertEquals(AudioManager.STREAM_MUSIC, request.streamType);
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, request.durationHint);
        ShadowMediaPlayer first = lastPlayer();
        assertEquals(R.raw.gam_tashvishda_1, first.getSourceResId());
        assertEquals(State.STARTED, first.getState());

        // A second tap releases the first player, moving it to END, before a new player is created
        // for row 3.
        tap(3);
        assertEquals(State.END, first.getState());
        ShadowMediaPlayer second = lastPlayer();
        assertEquals(R.raw.qiyin_ahvol_1, second.getSourceResId());

        // Completion releases the player and abandons focus with the same listener that was passed
        // in the focus request.
        second.invokeCompletionListener();
        assertEquals(State.END, second.getState());
        assertSame(request.listener, audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void focusChangesPauseResumeAndFreeThePlayer() {
        tap(0);
        AudioManager.OnAudioFocusChangeListener listener = audio.getLastAudioFocusRequest().listener;
        ShadowMediaPlayer player = lastPlayer();
        // Position 100 makes the rewind visible: transient loss pauses and seeks back to 0,
        // regained focus restarts playback, and permanent loss releases the player.
        player.setCurrentPosition(100);

        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(State.PAUSED, player.getState());
        assertEquals(0, player.getCurrentPositionRaw());
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(State.STARTED, player.getState());
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(State.END, player.getState());
    }

    @Test
    public void stoppingTheScreenFreesThePlayer() {
        tap(1);
        // Pausing and stopping the screen releases the current player and gives up focus.
        controller.pause().stop();
        assertEquals(State.END, lastPlayer().getState());
        assertNotNull(audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void refusedFocusPlaysNothing() {
        // When focus is refused, no MediaPlayer is created.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        tap(0);
        assertTrue(players.isEmpty());
    }

    @Test
    public void searchFiltersByTitleIgnoringCaseAndPlaysTheFilteredRow() {
        SearchView search = activity.findViewById(R.id.item_search);
        // The upper-case query still finds titles written in lower case, so matching ignores case;
        // five titles contain the word.
        search.setQuery("ҚЎРҚҚАНДА", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, list.getCount());
        assertEquals("Бирор нарсадан қўрққанда", title(0));
        assertEquals("Бир қавмдан қўрққанда", title(1));

        // Position 1 of the filtered list must play that filtered entry's recording, not the
        // recording of row 1 in the full list.
        tap(1);
        assertEquals(R.raw.qavmdan_qurqqanda_1, lastPlayer().getSourceResId());

        // An empty query brings back all 24 rows, and a query matching no title leaves none.
        search.setQuery("", false);
        assertEquals(24, list.getCount());
        search.setQuery("xyz", false);
        assertEquals(0, list.getCount());
    }
}
