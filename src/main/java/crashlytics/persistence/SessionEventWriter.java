/*
 * Encodes a session event to JSON, stores it as a numbered file in the session's directory, then
 * trims that directory to a file limit read from the current config snapshot. One event counter is
 * shared by all writes through an instance, so names stay distinct and ordered within it. Static
 * helpers read and write whole files as UTF-8, delete file lists, and collect report files from
 * the active, closed and native directories into one ordered list.
 */
package crashlytics.persistence;

import android.util.Log;

import app.colorpicker.SessionEvent;

import app.model.Snapshot;

import common.FileComparator;
import common.SnapshotProvider;

import encoders.JsonEncoder;

import helpers.FilePredicate;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import transform.EncoderHolder;

/**
 * Persists session events as files and lists the stored report files.
 */
public final class SessionEventWriter {

	public static final int MAX_COUNT = 15;
	public static final Charset UTF_8 = Charset.forName("UTF-8");
	public static final EncoderHolder encoderHolder = new EncoderHolder();

	public static final FileComparator fileComparator = new FileComparator(5);
	public static final FilePredicate fileFilter = new FilePredicate(2);
	public final SessionPaths paths;
	public final SnapshotProvider config;
	/**
	 * Starts at zero for each writer; getAndIncrement gives every writeEvent call its own number,
	 * even when calls overlap on several threads.
	 */
	public final AtomicInteger eventCounter = new AtomicInteger(0);

	public SessionEventWriter(SessionPaths paths, SnapshotProvider config) {

		this.paths = paths;
		this.config = config;
	}

	public void writeEvent(SessionEvent event, String sessionId, boolean isFatal) {
		final SessionPaths paths = this.paths;
		// The limit is read from the snapshot on every call, so a newly set snapshot applies from
		// the next write.
		final int maxCustomKeys = ((Snapshot) ((AtomicReference) this.config.snapshot).get()).data.maxFiles;
		final JsonEncoder encoder = EncoderHolder.encoder;
		final StringWriter stringWriter = new StringWriter();
		try {
			encoder.encode(event, stringWriter);
		} catch (IOException e) {
			// whatever was encoded before the failure is still written below
		}
		final String eventJsonString = stringWriter.toString();
		final int currentEventCount = eventCounter.getAndIncrement();
		// Ten-digit zero padding keeps names in numeric order when compared as text: count 7 gives
		// event0000000007, and a fatal event gets event0000000007_.
		final String fileName = "event" + String.format(Locale.US, "%010d", currentEventCount) + (isFatal ? "_" : "");

		try {
			// A failed write is only logged; the pruning below still runs.
			writeFile(paths.eventFile(sessionId, fileName), eventJsonString);
		} catch (IOException e) {
			Log.w(
					"FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
		}
		final FilePredicate fileFilter = new FilePredicate(1);
		final File eventsDir = new File((File) paths.sessionsDir, sessionId);
		eventsDir.mkdirs();
		final List<File> eventFiles = SessionPaths.filesOf(eventsDir.listFiles(fileFilter));
		Collections.sort(eventFiles, new FileComparator(4));

		int count = eventFiles.size();
		// Deletes from the front of the sorted list until no more than the limit remain: 17 files
		// with a limit of 15 lose the first two, and a limit of 0 or less removes every file.
		for (final File eventFile : eventFiles) {
			if (count <= maxCustomKeys) {
				break;
			}
			SessionPaths.removeFile(eventFile);
			count--;
		}
	}

	public static void deleteFiles(List<File> files) {
		for (final File f : files) {
			f.delete();
		}
	}

	/**
	 * Reads 8 KB at a time until read returns -1 at end of stream, then decodes the gathered bytes
	 * as UTF-8; an empty file gives an empty string.
	 */
	public static String readFile(File file) throws IOException {
		final byte[] b = new byte[8192];
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (final FileInputStream in = new FileInputStream(file)) {
			for (int r = in.read(b); r > 0; r = in.read(b)) {
				out.write(b, 0, r);
			}
			return new String(out.toByteArray(), UTF_8);
		}
	}

	/**
	 * Opening a FileOutputStream this way replaces any earlier content; the writer is closed even
	 * when write throws.
	 */
	public static void writeFile(File file, String text) throws IOException {
		try (final OutputStreamWriter writer =
						 new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
			writer.write(text);
		}
	}

	/**
	 * Active and closed files are merged and sorted together, while native files are sorted on
	 * their own and appended afterwards, so native files always come last whatever the comparator
	 * would say.
	 */
	public ArrayList<File> listAllFiles() {
		ArrayList<File> all = new ArrayList<File>();
		final SessionPaths paths = this.paths;
		final List<File> activeFiles = SessionPaths.filesOf(((File) paths.activeDir).listFiles());
		all.addAll(activeFiles);
		final List<File> closedFiles = SessionPaths.filesOf(((File) paths.closedDir).listFiles());
		all.addAll(closedFiles);
		Collections.sort(all, fileComparator);

		final List<File> nativeFiles = SessionPaths.filesOf(((File) paths.nativeDir).listFiles());
		Collections.sort(nativeFiles, fileComparator);
		all.addAll(nativeFiles);
		return all;
	}

}
