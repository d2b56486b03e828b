/*
 * Runs DownloadService in-process under Robolectric and talks to it through its AIDL binder, while
 * an HttpServer on the loopback interface plays the remote host. setUp binds the service and
 * registers a client whose callbacks record every downloaded size and every state change; the
 * tests start entries and poll those lists. The server can cut one answer short or ignore Range,
 * which lets the tests cover a failure, a resume from the kept temp file and a restart from zero.
 */
package com.meldatra.babyfood.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.meldatra.babyfood.ui.activity.MainActivity;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Binds to DownloadService as MainActivity does and downloads from a loopback HTTP server.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

	/**
	 * 200 KiB filled in setUp from a fixed seed, so every run serves the same bytes and the saved
	 * file can be compared byte for byte.
	 */
	private final byte[] body = new byte[200 * 1024];
	/** Range header of each GET, "" when there was none. */
	private final List<String> ranges = new CopyOnWriteArrayList<String>();
	/** Bytes the next GET sends before the server drops the connection; -1 for a whole answer. */
	private volatile int breakAfter = -1;
	/** When set, GETs answer the whole file whatever Range they ask for. */
	private volatile boolean ignoreRange;

	/**
	 * Filled by the client callbacks while awaitState polls them from the test thread, hence
	 * copy-on-write lists.
	 */
	private final List<Integer> states = new CopyOnWriteArrayList<Integer>();
	private final List<Long> updates = new CopyOnWriteArrayList<Long>();
	private final IDownloadClient client = new IDownloadClient.Stub() {
		@Override
		public void onEntryAdded(DownloadEntry entry) {
		}

		@Override
		public void onEntryUpdated(DownloadEntry entry) {
			updates.add(entry.downloadedSize);
		}

		@Override
		public void onEntryStateChanged(DownloadEntry entry, int state) {
			states.add(state);
		}
	};

	private IBinder bound;
	private final ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			bound = service;
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			bound = null;
		}
	};

	private Application app;
	private HttpServer server;
	private IDownloadService service;
	private DownloadService downloadService;

	@Before
	public void setUp() throws Exception {
		new Random(7).nextBytes(body);
		// Port 0 lets the system pick a free port; newEntry reads it back through getAddress().
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/file", this::serveFile);
		server.createContext("/missing", exchange -> {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		server.start();

		app = RuntimeEnvironment.getApplication();
		downloadService = Robolectric.setupService(DownloadService.class);
		// Makes bindService hand out this very service's binder, so the test and MainActivity
		// share the instance whose clients field the last test reads.
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, DownloadService.class), downloadService.onBind(null));
		DownloadService.bind(app, connection);
		// Runs the queued onServiceConnected so that bound is set before it is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(bound);
		service = IDownloadService.Stub.asInterface(bound);
		// Registers client with the service; the last test counts it as one of the two clients.
		service.fetchEntry(null, client);
	}

	@After
	public void tearDown() {
		DownloadService.unbind(app, connection);
		server.stop(0);
	}

	private void serveFile(HttpExchange exchange) throws IOException {
		exchange.getResponseHeaders().set("Last-Modified", "Wed, 01 Jan 2020 00:00:00 GMT");
		if ("HEAD".equals(exchange.getRequestMethod())) {
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
			return;
		}
		String range = exchange.getRequestHeaders().getFirst("Range");
		ranges.add(range == null ? "" : range);
		// A Range of "bytes=51200-" gives from = 51200, the digits between the six-character
		// prefix and the dash. Only this open-ended form is parsed.
		int from = range == null || ignoreRange ? 0 : Integer.parseInt(range.substring(6, range.indexOf('-')));
		OutputStream out = exchange.getResponseBody();
		// One-shot: breakAfter goes back to -1 before the partial answer, so the next GET, the
		// resume, gets a full reply.
		if (breakAfter >= 0) {
			int count = breakAfter;
			breakAfter = -1;
			// Chunked, so the client can tell the answer was cut short.
			exchange.sendResponseHeaders(200, 0);
			out.write(body, 0, count);
			out.flush();
			throw new RuntimeException("connection dropped on purpose");
		}
		// A resumed GET gets 206 and the rest of the body: from 51200 sends 204800 - 51200 =
		// 153600 bytes. With ignoreRange, from is 0 and the whole file comes back as 200.
		exchange.sendResponseHeaders(from > 0 ? 206 : 200, body.length - from);
		out.write(body, from, body.length - from);
		exchange.close();
	}

	private DownloadEntry newEntry(String urlPath) {
		DownloadEntry entry = new DownloadEntry();
		entry.url = "http://127.0.0.1:" + server.getAddress().getPort() + urlPath;
		entry.path = new File(app.getCacheDir(), "downloads" + urlPath + ".bin").getPath();
		return entry;
	}

	/** Waits at most 10 s for the count-th onEntryStateChanged and returns its state. */
	private int awaitState(int count) throws InterruptedException {
		// count is 1-based: awaitState(2) waits for the second state change of the test.
		long end = System.currentTimeMillis() + 10000;
		while (states.size() < count && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertTrue("no end state reported", states.size() >= count);
		return states.get(count - 1);
	}

	@Test
	public void downloadsWholeFile() throws Exception {
		DownloadEntry entry = newEntry("/file");
		assertEquals(0, service.addEntry(entry));
		assertEquals(0, service.startEntry(entry, null));

		// The test expects state 4 once the whole file is saved, and updates must include the full
		// 204800 bytes.
		assertEquals(4, awaitState(1));
		assertArrayEquals(body, Files.readAllBytes(new File(entry.path).toPath()));
		assertTrue(updates.contains((long) body.length));
	}

	@Test
	public void serverErrorEndsFailed() throws Exception {
		DownloadEntry entry = newEntry("/missing");
		service.addEntry(entry);
		service.startEntry(entry, null);

		// A 404 ends in state 7 and leaves no file at the entry's path.
		assertEquals(7, awaitState(1));
		assertFalse(new File(entry.path).exists());
	}

	@Test
	public void brokenDownloadResumes() throws Exception {
		breakAfter = 50 * 1024;
		DownloadEntry entry = newEntry("/file");
		service.addEntry(entry);
		service.startEntry(entry, null);

		// After the cut, the partial bytes stay in the temp file, so kept lies strictly between 0
		// and the full size.
		assertEquals(7, awaitState(1));
		File temp = new File(entry.getTempPath());
		long kept = temp.length();
		assertTrue(kept > 0 && kept < body.length);

		service.startEntry(entry, null);

		assertEquals(4, awaitState(2));
		// The resume asks only for the missing part, starting at the kept length; the temp file is
		// gone once the final file is complete.
		assertEquals("bytes=" + kept + "-", ranges.get(ranges.size() - 1));
		assertArrayEquals(body, Files.readAllBytes(new File(entry.path).toPath()));
		assertFalse(temp.exists());
	}

	@Test
	public void resumeFromServerThatIgnoresRangeStartsOver() throws Exception {
		breakAfter = 50 * 1024;
		DownloadEntry entry = newEntry("/file");
		service.addEntry(entry);
		service.startEntry(entry, null);
		assertEquals(7, awaitState(1));

		ignoreRange = true;
		service.startEntry(entry, null);

		// The full 200 answer must replace the kept bytes rather than be appended after them, or
		// the file would not equal body.
		assertEquals(4, awaitState(2));
		assertArrayEquals(body, Files.readAllBytes(new File(entry.path).toPath()));
	}

	@Test
	public void destroyedMainActivityIsNoLongerAClient() throws Exception {
		// Reads the service's private clients list by reflection; the list object is live, so its
		// size after destroy shows the removal.
		Field field = DownloadService.class.getDeclaredField("clients");
		field.setAccessible(true);
		List<?> clients = (List<?>) field.get(downloadService);
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		// Two clients: the one setUp registered and MainActivity's.
		assertEquals(2, clients.size());

		main.destroy();
		assertEquals(1, clients.size());
	}
}
