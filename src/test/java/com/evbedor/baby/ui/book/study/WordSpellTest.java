/*
 * Checks two things about WordSpellActivity under Robolectric. A position and an elapsed time
 * saved in WordSpellConfig resume a session, and a spelling record whose syncWordLog upload failed
 * is later sent with its own words. Intents are built by hand with the words in the data extra,
 * book id 5001 and the unit. The result screen opened after the last word does the upload, and
 * answers put on StandInServer are cleared after each test.
 */
package com.evbedor.baby.ui.book.study;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static com.evbedor.baby.yuwen.ChineseHome.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.Chronometer;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.word.WordSpellConfig;
import com.evbedor.baby.yuwen.ChineseHome;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WordSpellTest {

    @After
    public void answersFromFiles() {
        StandInServer.clear();
    }

    /** A session left at its third word after a minute goes on at that word, with that minute. */
    @Test
    public void pausedSessionGoesOnWhereItStopped() {
        ChineseHome.signIn();
        UnitEntity unit = new UnitEntity();
        unit.id = 11;
        unit.sectionid = 2;
        ArrayList<BackWordEntity> words = new ArrayList<>();
        for (String w : new String[]{"cat", "dog", "pig"}) {
            BackWordEntity word = new BackWordEntity();
            word.word = w;
            words.add(word);
        }
        // The order and the record are keyed by book 5001, unit 11 and section 2, the same values
        // as the intent's bookId and the unit's id and sectionid, so the activity finds them.
        WordSpellConfig.getInstance().putRandomList(new ArrayList<>(Arrays.asList(0, 1, 2)), 5001, 11, 2);
        // The record places the session at the third word with 60 000 ms already spent, as the 3/3
        // progress and the chronometer check below confirm.
        WordSpellConfig.getInstance().putRecord(5001, 11, 2, 2, 60_000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordSpellActivity.class)
                .putParcelableArrayListExtra("data", words).putExtra("bookId", 5001).putExtra("unitEntity", unit);
        WordSpellActivity spell = Robolectric.buildActivity(WordSpellActivity.class, intent).setup().get();
        settle();
        assertEquals("3/3", text(spell, R.id.tvProgress));
        Chronometer chronometer = spell.findViewById(R.id.chronometer);
        // The chronometer base is moved back by the stored time, so the time now minus the base is
        // at least 60 000 ms.
        assertTrue(SystemClock.elapsedRealtime() - chronometer.getBase() >= 60_000);
    }

    /** Spells one word of this unit to the end; the result screen that opens uploads the records. */
    private static void spellUnit(int unitId, String text) {
        UnitEntity unit = new UnitEntity();
        unit.id = unitId;
        unit.sectionid = 1;
        BackWordEntity word = new BackWordEntity();
        word.word = text;
        ArrayList<BackWordEntity> words = new ArrayList<>(Arrays.asList(word));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordSpellActivity.class)
                .putParcelableArrayListExtra("data", words).putExtra("bookId", 5001).putExtra("unitEntity", unit);
        WordSpellActivity spell = Robolectric.buildActivity(WordSpellActivity.class, intent).setup().get();
        settle();
        // With a single word, onNext ends the session and starts the result screen.
        spell.onNext();
        // The result screen is built from the started intent, because its setup sends the records.
        Robolectric.buildActivity(WordSpellResultActivity.class, started(spell)).setup();
        settle();
    }

    /** A record whose upload failed goes up later with its own words, not the next session's. */
    @Test
    public void anEarlierRecordIsSentWithItsOwnWords() throws Exception {
        // The server is started only in this test, because the resume test above makes no
        // requests.
        ChineseHome.startServer();
        ChineseHome.signIn();
        // The first upload is answered with Code 500, so unit 21's record with cat stays pending.
        StandInServer.put("syncWordLog", "{\"Code\":500,\"Msg\":\"busy\"}");
        spellUnit(21, "cat");
        StandInServer.put("syncWordLog", "{\"Code\":200,\"Data\":{}}");
        // The second session's upload, answered 200, carries the pending unit 21 record next to
        // unit 22's record.
        spellUnit(22, "dog");
        JsonArray records = StandInServer.lastRequest("syncWordLog").getAsJsonObject("Params").getAsJsonArray("json_array");
        String earlier = null;
        // Finds the unit 21 record among those sent and reads the word of its first test_result;
        // it must be cat, not the dog of the later session.
        for (JsonElement record : records) {
            JsonObject one = record.getAsJsonObject();
            if (one.get("unit_id").getAsInt() == 21) {
                earlier = one.getAsJsonArray("test_result").get(0).getAsJsonObject().get("word").getAsString();
            }
        }
        assertEquals("cat", earlier);
    }
}
