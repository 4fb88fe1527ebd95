/*
 * Each test starts StandInServer and initializes PdpSDKManager with user u1 and a Callback that
 * records what the SDK reports. Most tests then open the reader through openReader: openBook runs
 * on a bare host activity, its started Intent is replayed into BookReaderActivity, and the test
 * waits until page 0 is loaded. Taps are made by mapping a track's page-image coordinates through
 * the photo view's matrix, and Plays logs each source the reader's player starts buffering.
 * Loading and downloading run off the main thread, so waitFor alternates a main-looper step with a
 * real sleep until its condition holds or 20 s pass.
 */
package com.renvatec.sdk.bookreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evbedor.baby.server.StandInServer;
import com.renvatec.sdk.bookreader.activity.BookReaderActivity;
import com.renvatec.sdk.bookreader.adapter.BookReaderViewHolder;
import com.renvatec.sdk.bookreader.data.BookPage;
import com.renvatec.sdk.bookreader.data.TrackInfo;
import com.renvatec.sdk.bookreader.widget.BookPageItemView;
import com.renvatec.sdk.bookreader.widget.ClickReadPhotoView;
import com.renvatec.sdk.bookreader.widget.reader.BaseElementView;
import com.renvatec.sdk.callback.DownloadCallback;
import com.renvatec.sdk.callback.OpenBookCallback;
import com.renvatec.sdk.callback.PdpSDKCallback;
import com.renvatec.sdk.data.BuyDialogStyleConfig;
import com.renvatec.sdk.data.OpenBookParam;
import com.renvatec.sdk.data.PdpInitConfig;
import com.renvatec.sdk.data.PdpSDKBookInfo;
import com.renvatec.sdk.data.PdpSDKButton;
import com.renvatec.sdk.data.SimpleEvaluationResult;
import com.renvatec.sdk.init.manager.IBookController;
import com.renvatec.sdk.init.manager.PdpSDKManager;
import com.renvatec.sdk.nb_tools.data.SDKErrorCode;
import com.renvatec.sdk.nb_tools.download.error.DownloadError;
import com.renvatec.sdk.nb_tools.file.BookDirHelper;
import com.renvatec.sdk.nb_tools.media.core.IMediaPlayer;
import com.renvatec.sdk.nb_tools.media.core.PlayerListener;
import com.renvatec.sdk.sdk_rj.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The reader SDK against its server on loopback: a book opens, a tapped sentence plays, a locked
 * page asks the host app to sell the book, and a book downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class BookReaderTest {
    /**
     * Book id used for every request; the server's resources for it sit under /pdp/res/ and
     * /pdp/book/.
     */
    private static final String BOOK = "sdkbook1";
    private String server;
    /**
     * URL prefix of the book's page images and audio, e.g. server + "/pdp/res/sdkbook1/"; played
     * sources are compared against it.
     */
    private String base;
    /**
     * Each book info passed to showBuyAlert, in order.
     */
    private final List<PdpSDKBookInfo> buyAlerts = new ArrayList<>();
    /**
     * Names of the reader events the Callback heard: opened, loaded or failed.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Filled by bookControllerCallback; tests wait until it is non-null before driving continuous
     * reading.
     */
    private final IBookController[] controller = {null};
    /**
     * Kept so a test can take the reader through pause, stop and destroy.
     */
    private ActivityController<BookReaderActivity> readerController;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        base = server + "/pdp/res/" + BOOK + "/";
        // Every test runs against an SDK initialized with this Callback, so buyAlerts, events and
        // controller belong to the current test instance.
        PdpSDKManager.init(RuntimeEnvironment.getApplication(), new PdpInitConfig("u1", "", null), new Callback());
    }

    @After
    public void tearDown() {
        // Drops replies changed with StandInServer.put, so a test's book.json or init.json does
        // not reach the next test.
        StandInServer.clear();
    }

    /** The book opens from the server and a tapped sentence plays through the reader's player. */
    @Test
    public void opensBookAndPlaysTappedSentence() {
        BookReaderActivity reader = openReader();
        Plays plays = new Plays(reader);
        BookPageItemView page = pageView(reader, 0);

        // The first page image was decoded at its 400-pixel width.
        assertEquals(400, page.getPhotoView().getDrawable().getIntrinsicWidth());
        // Taps near the lower right of track 1; the assertion expects t1.wav, so no smaller track
        // covers that point.
        assertTrue(tap(page, track(page, 1), 0.9f, 0.9f));
        idle();
        assertEquals(List.of(base + "t1.wav"), plays.uris);
        // onReaderLoadSuccess must also have been reported to the host.
        waitFor(() -> events.contains("loaded"));
    }

    /** Where tracks overlap the smallest wins; a tap beside them plays nothing; a locked page asks to buy. */
    @Test
    public void tapRulesAndLockedPage() {
        BookReaderActivity reader = openReader();
        Plays plays = new Plays(reader);
        BookPageItemView first = pageView(reader, 0);

        // The centre of track 2 plays t2.wav; by the rule in this test's description, track 2 wins
        // wherever it overlaps a larger track.
        assertTrue(tap(first, track(first, 2), 0.5f, 0.5f));
        idle();
        assertEquals(List.of(base + "t2.wav"), plays.uris);
        // fy = 3 lands three track-heights below track 1's top, two heights past its bottom, where
        // no track takes the tap.
        assertFalse(tap(first, track(first, 1), 0.5f, 3f));
        idle();
        // Still only the t2.wav play from the first tap.
        assertEquals(1, plays.uris.size());
        assertTrue(buyAlerts.isEmpty());

        // Turns to the second page; its view holder may not exist yet, so the next line waits for
        // it and its image.
        reader.getViewModel().jumpSpecificPageIndex(1, false);
        waitFor(() -> pageView(reader, 1) != null && loaded(pageView(reader, 1)));
        BookPageItemView second = pageView(reader, 1);
        // Track 3's page is locked: the tap is taken, but it asks the host to sell the book
        // instead of playing.
        assertTrue(tap(second, track(second, 3), 0.5f, 0.5f));
        idle();
        assertEquals(1, buyAlerts.size());
        assertEquals(BOOK, buyAlerts.get(0).getBookId());
        // The buy request carries this book, not yet bought, and nothing more was played.
        assertFalse(buyAlerts.get(0).isBuy());
        assertEquals(1, plays.uris.size());
    }

    /**
     * A book downloads its pages and tracks, and the reader then plays the downloaded file;
     * an unknown book reports a JSON error.
     */
    @Test
    public void downloadsBookFiles() {
        // One-element array so the bookIsDownloaded lambda can write to it.
        final boolean[] downloaded = {false};
        final List<Object> result = new ArrayList<>();
        PdpSDKManager.downloadBook(BOOK, new Recorder(result));
        waitFor(() -> !result.isEmpty());
        // The first and only callback expected is onDownloadFinish for this book.
        assertEquals("finish " + BOOK, result.get(0));
        File dir = BookDirHelper.getBookResourceDir(BOOK);
        // Both page images and all three tracks must be saved as files in the book's resource
        // folder.
        for (String name : new String[] {"p1.png", "p2.png", "t1.wav", "t2.wav", "t3.wav"}) {
            assertTrue(name, new File(dir, name).isFile());
        }
        PdpSDKManager.bookIsDownloaded(BOOK, done -> {
            downloaded[0] = done;
            return null;
        });
        waitFor(() -> downloaded[0]);
        BookReaderActivity reader = openReader();
        Plays plays = new Plays(reader);
        BookPageItemView page = pageView(reader, 0);
        assertTrue(tap(page, track(page, 1), 0.9f, 0.9f));
        idle();
        // Once downloaded, the reader plays the saved file's URI instead of the server URL.
        assertEquals(List.of(new File(dir, "t1.wav").toURI().toString()), plays.uris);

        result.clear();
        PdpSDKManager.downloadBook("nobook", new Recorder(result));
        waitFor(() -> !result.isEmpty());
        // The server has no book.json for nobook, which the download reports as a JSON error.
        assertEquals(DownloadError.JSON_ERROR, result.get(0));
    }

    /** A book JSON that arrives cut short reports a JSON error. */
    @Test
    public void brokenBookJsonReportsJsonError() {
        // The book JSON stops after its opening bracket, so it cannot be parsed.
        StandInServer.put("/pdp/book/" + BOOK + "/book.json", "{\"bookpage\": [");
        final List<Object> result = new ArrayList<>();
        PdpSDKManager.downloadBook(BOOK, new Recorder(result));
        waitFor(() -> !result.isEmpty());
        assertEquals(DownloadError.JSON_ERROR, result.get(0));
    }

    /** Continuous reading plays the book's tracks in order, turning to the next page for its tracks. */
    @Test
    public void continuousReadingPlaysTracksInOrder() {
        // Marks the book as bought (is_buy 1), so the second page's track, which asks to buy in
        // tapRulesAndLockedPage, plays here.
        StandInServer.put("/pdp/book/" + BOOK + "/init.json", "{\"book_id\":\"" + BOOK + "\",\"is_buy\":\"1\",\"json_url\":\""
                + server + "/pdp/book/" + BOOK + "/book.json\"}");
        BookReaderActivity reader = openReader();
        Plays plays = new Plays(reader);
        waitFor(() -> controller[0] != null);
        controller[0].enterContinueReading();
        // distinct collapses a source buffering several times in a row, so 3 means three separate
        // tracks have started.
        waitFor(() -> plays.distinct().size() == 3);
        assertEquals(List.of(base + "t1.wav", base + "t2.wav",
                base + "t3.wav"), plays.distinct());
        // Reading ended on the second page, index 1, where t3 is.
        assertEquals(1, reader.getViewModel().getBookDataProvider().getCurrentPageIndex());
    }

    /** Turned during continuous reading to a page without audio, the reader goes on with the next track, on the page after. */
    @Test
    public void continuousReadingGoesOnPastPageWithoutAudio() {
        // Marks the book as bought, as in the test above, so every page plays.
        StandInServer.put("/pdp/book/" + BOOK + "/init.json", "{\"book_id\":\"" + BOOK + "\",\"is_buy\":\"1\",\"json_url\":\""
                + server + "/pdp/book/" + BOOK + "/book.json\"}");
        // Three pages: the first has tracks 1 and 2, the second has no track_info, and the third
        // has track 3.
        StandInServer.put("/pdp/book/" + BOOK + "/book.json", "{\"bookinfo\":{\"bookId\":\"" + BOOK + "\"},\"bookpage\":["
                + "{\"page_id\":101,\"page_no\":1,\"page_url\":\"" + base + "p1.png\",\"track_info\":["
                + "{\"track_id\":1,\"track_url\":\"" + base + "t1.wav\",\"track_right\":360,\"track_bottom\":180},"
                + "{\"track_id\":2,\"track_url\":\"" + base + "t2.wav\",\"track_top\":200,\"track_right\":360,\"track_bottom\":380}]},"
                + "{\"page_id\":102,\"page_no\":2,\"page_url\":\"" + base + "p2.png\"},"
                + "{\"page_id\":103,\"page_no\":3,\"page_url\":\"" + base + "p2.png\",\"track_info\":["
                + "{\"track_id\":3,\"track_url\":\"" + base + "t3.wav\",\"track_right\":360,\"track_bottom\":180}]}]}");
        BookReaderActivity reader = openReader();
        Plays plays = new Plays(reader);
        waitFor(() -> controller[0] != null);
        controller[0].enterContinueReading();
        // Both tracks of the first page have started.
        waitFor(() -> plays.distinct().size() == 2);
        // Turns to the page without audio while reading goes on.
        reader.getViewModel().jumpSpecificPageIndex(1, false);
        waitFor(() -> plays.distinct().size() == 3);
        assertEquals(List.of(base + "t1.wav", base + "t2.wav", base + "t3.wav"), plays.distinct());
        // Reading went on to the third page, index 2, to play t3.
        assertEquals(2, reader.getViewModel().getBookDataProvider().getCurrentPageIndex());
    }

    /** In recite mode each track's frame takes the track's size, not the whole page's. */
    @Test
    public void reciteFramesTakeTheirTracksSize() {
        BookReaderActivity reader = openReader();
        ViewGroup tracks = pageView(reader, 0).getBinding().trackInfoContainer;
        // Recite mode adds one frame per track on the page to trackInfoContainer.
        reader.getViewModel().enterReciteMode();
        // Waits for both frames and for the layout to settle, so their sizes are final.
        waitFor(() -> tracks.getChildCount() == 2 && !tracks.isLayoutRequested());
        for (int i = 0; i < 2; i++) {
            BaseElementView<?> frame = (BaseElementView<?>) tracks.getChildAt(i);
            // The casts truncate, matching the whole-pixel size of each frame.
            assertEquals((int) frame.getShowViewRectF().width(), frame.getWidth());
            assertEquals((int) frame.getShowViewRectF().height(), frame.getHeight());
        }
    }

    /** Closing the reader ends its watch on the network. */
    @Test
    public void closedReaderStopsWatchingTheNetwork() {
        ShadowConnectivityManager network = shadowOf((ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        // Callbacks already registered before the reader opens, so only the reader's own are
        // counted.
        int watching = network.getNetworkCallbacks().size();
        openReader();
        readerController.pause().stop().destroy();
        // Back to the earlier count means the reader unregistered every callback it registered.
        assertEquals(watching, network.getNetworkCallbacks().size());
    }

    /** A page image taken off the screen is not held by the reader. */
    @Test
    public void pageImageTakenOffIsNotHeld() {
        BookReaderActivity reader = openReader();
        ViewGroup content = reader.findViewById(android.R.id.content);
        ViewGroup page = (ViewGroup) reader.getLayoutInflater().inflate(R.layout.pdp_book_item_view, content, false);
        View photo = page.findViewById(R.id.photoView);
        // The photo view is moved out of its page into the activity's content.
        page.removeView(photo);
        content.addView(photo);
        // Attaches the view and runs what its attachment posted before it is taken off again.
        idle();
        content.removeView(photo);
        WeakReference<View> gone = new WeakReference<>(photo);
        // Clearing the locals means the test itself holds no strong reference to the view or its
        // page.
        page = null;
        photo = null;
        // Up to 50 rounds of main-looper steps and GC requests; the loop stops as soon as the view
        // is collected.
        for (int i = 0; i < 50 && gone.get() != null; i++) {
            idle();
            System.gc();
        }
        assertNull(gone.get());
    }

    private BookReaderActivity openReader() {
        // A bare host activity is enough for openBook, which starts the reader from it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Set to the opened book id, or to the error code's name, so a failed open shows its code
        // in the assertion below.
        final String[] opened = {null};
        PdpSDKManager.openBook(host, new OpenBookParam(BOOK), new OpenBookCallback() {
            @Override
            public void onSuccess(String bookId) {
                opened[0] = bookId;
            }

            @Override
            public void onFail(SDKErrorCode errorCode) {
                opened[0] = errorCode.name();
            }
        });
        waitFor(() -> opened[0] != null);
        assertEquals(BOOK, opened[0]);
        // The Intent openBook started from the host is replayed to build the reader.
        Intent intent = shadowOf(host).getNextStartedActivity();
        readerController = Robolectric.buildActivity(BookReaderActivity.class, intent).setup();
        BookReaderActivity reader = readerController.get();
        // The reader is returned only once page 0 has its BookPage tag set, finished, and an image
        // drawn.
        waitFor(() -> pageView(reader, 0) != null && loaded(pageView(reader, 0)));
        return reader;
    }

    public static BookPageItemView pageView(BookReaderActivity reader, int position) {
        ViewPager2 pager = reader.findViewById(R.id.viewpage2);
        // A ViewPager2's first child is its internal RecyclerView.
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        // Null until the page's view holder has been created, which is why callers wait on it.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Only the holder's first page item view is used.
        return holder == null ? null : ((BookReaderViewHolder) holder).getPageItemViewList().get(0);
    }

    public static boolean loaded(BookPageItemView view) {
        BookPage page = (BookPage) view.getTag();
        // True once the page's data has finished and its photo view has a drawable.
        return page != null && page.isFinish() && view.getPhotoView().getDrawable() != null;
    }

    public static TrackInfo track(BookPageItemView view, int id) {
        // Linear search over all tracks of the page's BookPage; a missing id fails the test.
        for (TrackInfo track : ((BookPage) view.getTag()).getAllTrackInfoList()) {
            if (track.getTrack_id() == id) {
                return track;
            }
        }
        throw new AssertionError("no track " + id);
    }

    /**
     * Taps the page at a point of the track given as fractions of its width and height (page-image
     * coordinates through the image's matrix); true when a track took the tap.
     */
    public static boolean tap(BookPageItemView view, TrackInfo track, float fx, float fy) {
        ClickReadPhotoView photo = view.getPhotoView();
        float[] point = {
                track.getTrack_left() + (track.getTrack_right() - track.getTrack_left()) * fx,
                track.getTrack_top() + (track.getTrack_bottom() - track.getTrack_top()) * fy};
        // Maps image coordinates to view coordinates, e.g. a track from 0 to 360 with fx 0.5 gives
        // x 180 before mapping.
        Matrix matrix = photo.getImageMatrix();
        matrix.mapPoints(point);
        // The image matrix works inside the padding, so the padding is added to reach the view's
        // own coordinates.
        return view.getBinding().getRoot().onViewTap(photo, point[0] + photo.getPaddingLeft(), point[1] + photo.getPaddingTop());
    }

    /** Runs what is due on the main thread, the clock moved on by 20 ms. */
    private static void idle() {
        // The main looper's clock is advanced 20 ms and whatever falls due in that span runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // The main thread is stepped before each check, so callbacks posted by background work
            // can run.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // A real 20 ms pause lets the network and loader threads move on between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Every source the reader's player starts, in order. */
    private static final class Plays implements PlayerListener {
        /**
         * Appended in order each time the player starts buffering a source, so one source can
         * appear more than once in a row.
         */
        final List<String> uris = new ArrayList<>();
        private final BookReaderActivity reader;

        Plays(BookReaderActivity reader) {
            this.reader = reader;
            reader.getPlayer().addListener(this);
        }

        /**
         * Drops entries that repeat the one just before, e.g. [t1, t1, t2] gives [t1, t2]; [t1,
         * t2, t1] stays as it is.
         */
        List<String> distinct() {
            List<String> result = new ArrayList<>();
            for (String uri : uris) {
                if (result.isEmpty() || !result.get(result.size() - 1).equals(uri)) {
                    result.add(uri);
                }
            }
            return result;
        }

        @Override
        public void onPlayerStateChanged(int playbackState) {
            // The URI is read when buffering starts, which happens before each source can play; a
            // null URI is skipped.
            if (playbackState == Player.STATE_BUFFERING && reader.getPlayer().getCurrentUri() != null) {
                uris.add(reader.getPlayer().getCurrentUri());
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
        }

        @Override
        public void onProgressUpdate(long position) {
        }

        @Override
        public void onPlayerError(Exception e) {
        }

        @Override
        public void onPlayerSpeedChanged(float speed) {
        }

        @Override
        public void onEvents(IMediaPlayer player, Player.Events events) {
        }

        @Override
        public void onVolumeChanged(float volume) {
        }
    }

    /**
     * Adds "finish " plus the book id on success and the DownloadError on failure; start and
     * progress are ignored, so a test waits for the first entry.
     */
    private static final class Recorder implements DownloadCallback {
        private final List<Object> result;

        Recorder(List<Object> result) {
            this.result = result;
        }

        @Override
        public void onDownloadStart(String bookId) {
        }

        @Override
        public void onDownloadProgress(String bookId, int progress) {
        }

        @Override
        public void onDownloadFinish(String bookId) {
            result.add("finish " + bookId);
        }

        @Override
        public void onDownloadError(String bookId, DownloadError error) {
            result.add(error);
        }
    }

    /** The host app's side: records what the reader tells it. */
    private final class Callback implements PdpSDKCallback {
        @Override
        public void bookControllerCallback(PdpSDKBookInfo info, IBookController bookController) {
            // The controller is kept for the continuous-reading tests.
            controller[0] = bookController;
        }

        @Override
        public void onOrientationChanged(boolean isPortrait, PdpSDKBookInfo info) {
        }

        @Override
        public void bookOpened(PdpSDKBookInfo info) {
            events.add("opened");
        }

        @Override
        public void bookClosed(PdpSDKBookInfo info) {
        }

        @Override
        public void onReaderLoadSuccess(PdpSDKBookInfo info) {
            events.add("loaded");
        }

        @Override
        public void onReaderLoadFail(Throwable throwable) {
            events.add("failed");
        }

        @Override
        public void onBookPageChanged(PdpSDKBookInfo info) {
        }

        @Override
        public void onButtonPress(PdpSDKButton button, PdpSDKBookInfo info) {
        }

        @Override
        public void onEvalResult(PdpSDKBookInfo info, SimpleEvaluationResult rawResult) {
        }

        @Override
        public void onWholePageEvalResult(PdpSDKBookInfo bookInfo, List<SimpleEvaluationResult> evalResults) {
        }

        @Override
        public BuyDialogStyleConfig defaultBuyAlertStyle(PdpSDKBookInfo bookInfo) {
            return new BuyDialogStyleConfig();
        }

        @Override
        public boolean showBuyAlert(Context context, PdpSDKBookInfo info) {
            // Each request to sell the book is recorded; tapRulesAndLockedPage counts them.
            buyAlerts.add(info);
            return true;
        }

        @Override
        public boolean onBackPress(PdpSDKBookInfo info) {
            return false;
        }
    }
}
