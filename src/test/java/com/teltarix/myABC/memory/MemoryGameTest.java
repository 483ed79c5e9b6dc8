/*
 * Tests the memory games against a local ScoreServer started on a free port before each test; its
 * URL reaches the app through the ServerApi root URL system property, cleared afterwards. Game 1
 * pairs cards of equal name and game 2 pairs a letter card with a picture from its word deck. A
 * miss keeps both cards up until a one-second flip back. Finishing a level stores local bests in
 * the "scores" preferences and posts the score. The levels overlay shows local bests and the
 * server's top 3 or a message. HTTP answers arrive asynchronously, so await polls while idling the
 * looper.
 */
package com.teltarix.myABC.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.teltarix.myABC.MainAct;
import com.teltarix.myABC.R;
import com.teltarix.myABC.Screens;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class MemoryGameTest {

	private ScoreServer server;
	private String url;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the server take any free port, which port() reports.
		server = ScoreServer.start(0);
		url = "http://127.0.0.1:" + server.port() + "/abcmemory/v1";
		// Set before any activity starts, so every request in the test goes to this server.
		System.setProperty(ServerApi.ROOT_URL_PROPERTY, url);
	}

	@After
	public void stopServer() {
		server.stop();
		// Cleared so later tests do not inherit this server's URL.
		System.clearProperty(ServerApi.ROOT_URL_PROPERTY);
	}

	@Test
	public void levelOfGame1PlayedFromMainActPostsTopScoreAndShowsIt() throws Exception {
		MainAct main = Screens.startMain();
		// The name and location in "setts" are what the posted score carries, as the overlay later
		// shows.
		main.getSharedPreferences("setts", 0).edit().putString("name", "Ana").putString("location", "Lima").commit();
		Screens.click(main, Class.forName("com.teltarix.myABC.OpenMemoryListener"));
		MainMemory menu = Screens.next(main, MainMemory.class);
		Screens.click(menu, Game1ClickListener.class);
		LevelsMemory levels = Screens.next(menu, LevelsMemory.class);
		Screens.click(levels, LevelClickListener.class);
		Task_Memory game = Screens.next(levels, Task_Memory.class);
		MemoryBoard board = game.board;
		// Six cards, so three pairs on this level.
		assertEquals(6, board.cardCount);

		// a miss: both cards stay up until the flip back, other cards can't be turned meanwhile
		int a = 0, b = 1;
		// Moves b right from 1 until its card's name differs from card a's, giving a pair that
		// misses.
		while (board.cards[a].name.equals(board.cards[b].name)) {
			b++;
		}
		// A third card that is neither a nor b: 2 when b is 1, else 1.
		int other = b == 1 ? 2 : 1;
		board.cardViews[a].performClick();
		Thread.sleep(1100); // the level's time runs on the real clock
		board.cardViews[b].performClick();
		board.cardViews[other].performClick();
		// State 3 while the miss is showing: the third click is ignored and that card stays face
		// down at 1.
		assertEquals(3, board.state);
		assertEquals(2, board.cardStates[a]);
		assertEquals(1, board.cardStates[other]);
		// One second of looper time runs the flip back, and both cards show cardBack again.
		idle(1);
		assertEquals(1, board.cardStates[a]);
		assertEquals(1, board.cardStates[b]);
		assertSame(board.cardBack, ((BitmapDrawable) board.cardViews[a].getBackground()).getBitmap());

		// matching every pair ends the level
		for (int i = 0; i < 6; i++) {
			for (int j = i + 1; j < 6 && board.cardStates[i] == 1; j++) {
				if (board.cards[i].name.equals(board.cards[j].name)) {
					board.cardViews[i].performClick();
					board.cardViews[j].performClick();
					assertEquals(3, board.cardStates[j]);
				}
			}
		}
		// State 4 once all pairs are matched.
		assertEquals(4, board.state);
		idle(1);
		// Eight moves, one per card turned: 2 in the miss plus 6 for the three pairs, with the
		// ignored click adding nothing.
		assertEquals("08", ((TextView) game.findViewById(R.id.tv_cscore)).getText().toString());
		SharedPreferences scores = game.getSharedPreferences("scores", 0);
		// The level's best moves are stored under L1_P1bm and its best time under L1_P1bt.
		assertEquals(8, scores.getInt("L1_P1bm", 0));
		int bestTime = scores.getInt("L1_P1bt", 0);
		assertTrue(bestTime >= 1);

		// The toast appears only after the POST answer comes back, so the test waits for it.
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("World top 3"));

		Screens.click(game, TaskFinishListener.class);
		assertTrue(game.isFinishing());

		// the scores overlay: this device's best and the server's top 3 with the score just posted
		Screens.click(levels, ScoresClickListener.class);
		View overlay = levels.findViewById(R.id.rl_memory_overlay);
		assertEquals(View.VISIBLE, overlay.getVisibility());
		assertEquals("08", text(levels, R.id.tv_memory_best_moves));
		assertEquals(ScoreTracker.formatTime(bestTime), text(levels, R.id.tv_memory_best_time));
		// The top 3 lines fill in only after the server answers.
		await(() -> !text(levels, R.id.tv_memory_top_names).isEmpty());
		// A fresh server holds only the score just posted, so each column has one line ending in a
		// newline.
		assertEquals("Ana\n", text(levels, R.id.tv_memory_top_names));
		assertEquals("Lima\n", text(levels, R.id.tv_memory_top_locations));
		assertEquals("8\n", text(levels, R.id.tv_memory_top_moves));
		assertEquals(ScoreTracker.formatTime(bestTime) + "\n", text(levels, R.id.tv_memory_top_times));
		overlay.performClick();
		assertEquals(View.GONE, overlay.getVisibility());
		// Closing the overlay removes its views, so the top names view is no longer found.
		assertNull(levels.findViewById(R.id.tv_memory_top_names));
	}

	@Test
	public void scoresOverlayShowsTop3OrItsMessages() throws Exception {
		// Four scores for game1, level 2. The expected top 3 are the 20-second scores ordered 9
		// then 12 moves, then the 30-second score; the 40-second one is left out.
		post("Bo", 14, 40);
		post("Cy", 9, 20);
		post("Di", 12, 20);
		post("Ed", 6, 30);
		LevelsMemory levels = Robolectric.buildActivity(LevelsMemory.class,
				new Intent().putExtra("game", 1)).setup().get();

		// Game 1, level 2: the level the four scores were posted for.
		levels.showBestScore(1, 2);
		await(() -> !text(levels, R.id.tv_memory_top_names).isEmpty());
		assertEquals("Cy\nDi\nEd\n", text(levels, R.id.tv_memory_top_names));
		assertEquals("00'20\"\n00'20\"\n00'30\"\n", text(levels, R.id.tv_memory_top_times));
		// The message stays empty when the top list has entries.
		assertEquals("", text(levels, R.id.tv_memory_top_message));
		levels.findViewById(R.id.rl_memory_overlay).performClick();

		// Level 3 has no scores, so the overlay shows the message instead of a list.
		levels.showBestScore(1, 3);
		await(() -> text(levels, R.id.tv_memory_top_message).equals("Be the first today!"));
		levels.findViewById(R.id.rl_memory_overlay).performClick();

		// With the server stopped the request fails, and the overlay shows its unavailable
		// message.
		server.stop();
		levels.showBestScore(1, 2);
		await(() -> text(levels, R.id.tv_memory_top_message).equals("No available"));
	}

	@Test
	public void game2PairsALetterWithItsWordsPicture() throws Exception {
		LevelsMemory levels = Robolectric.buildActivity(LevelsMemory.class,
				new Intent().putExtra("game", 2)).setup().get();
		Screens.click(levels, LevelClickListener.class);
		Task_Memory game = Screens.next(levels, Task_Memory.class);
		MemoryBoard board = game.board;

		// isLetter[i] is set when the card's image is the letter image from the deck of its name's
		// first character; otherwise the image must be one of that deck's card images.
		boolean[] isLetter = new boolean[board.cardCount];
		for (int i = 0; i < board.cardCount; i++) {
			LetterDeck deck = new LetterDeck(game, board.cards[i].name.charAt(0));
			deck.loadLetter();
			int image = board.cards[i].imageId;
			isLetter[i] = image == deck.letterImage;
			assertTrue(isLetter[i] || Arrays.stream(deck.cardImages).anyMatch(id -> id == image));
		}
		int letterOfA = 0;
		while (!isLetter[letterOfA]) {
			letterOfA++;
		}
		int pictureOfA = -1, pictureOfB = -1;
		// pictureOfA is the picture whose name matches the chosen letter card; pictureOfB ends as
		// the last picture with any other name.
		for (int i = 0; i < board.cardCount; i++) {
			if (!isLetter[i] && board.cards[i].name.equals(board.cards[letterOfA].name)) {
				pictureOfA = i;
			} else if (!isLetter[i]) {
				pictureOfB = i;
			}
		}

		// The letter with another letter's picture is a miss, so state 3.
		board.cardViews[letterOfA].performClick();
		board.cardViews[pictureOfB].performClick();
		assertEquals(3, board.state);
		// One second lets the miss flip back before the real pair is tried.
		idle(1);
		board.cardViews[letterOfA].performClick();
		board.cardViews[pictureOfA].performClick();
		assertEquals(3, board.cardStates[letterOfA]);
		assertEquals(3, board.cardStates[pictureOfA]);
		// The wrong picture is face down again while the pair is matched.
		assertEquals(1, board.cardStates[pictureOfB]);
	}

	@Test
	public void resetDuringAMissKeepsTheNewBoardsTurnedCard() {
		LevelsMemory levels = Robolectric.buildActivity(LevelsMemory.class,
				new Intent().putExtra("game", 1)).setup().get();
		Screens.click(levels, LevelClickListener.class);
		Task_Memory game = Screens.next(levels, Task_Memory.class);
		MemoryBoard board = game.board;
		// b is the first card whose name differs from card 0's, so clicking 0 and b misses.
		int b = 1;
		while (board.cards[0].name.equals(board.cards[b].name)) {
			b++;
		}
		board.cardViews[0].performClick();
		board.cardViews[b].performClick();
		assertEquals(3, board.state);

		// The reset comes while the miss's flip back is still pending; the card turned on the new
		// board must stay up after that second.
		Screens.click(game, ResetClickListener.class);
		board.cardViews[0].performClick();
		idle(1);
		assertEquals(2, board.cardStates[0]);
	}

	private static String text(LevelsMemory levels, int id) {
		return ((TextView) levels.findViewById(id)).getText().toString();
	}

	private static void idle(int seconds) {
		// idleFor moves the looper's clock forward and runs delayed posts that fall due within the
		// given seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Runs the main looper until the HTTP answer's callback has done its work (at most ~15 s). */
	private static void await(BooleanSupplier done) throws InterruptedException {
		// At most 600 rounds of 25 ms sleep, about 15 seconds; the final assertion fails if the
		// condition still does not hold.
		for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Posts a score straight to the server in the JSON the app sends, without the app; reading the
	 * response completes the exchange and throws on an error status.
	 */
	private void post(String nome, int movs, int time) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		try (OutputStream os = c.getOutputStream()) {
			os.write(("{\"game\":\"game1\",\"level\":\"2\",\"movs\":" + movs + ",\"time\":" + time + ",\"nome\":\""
					+ nome + "\",\"location\":\"Here\",\"dev_id\":\"t\"}").getBytes(StandardCharsets.UTF_8));
		}
		c.getInputStream().close();
	}
}
