/*
 * Clients reach the service through the binder from onBind, and each call looks entries up by
 * downloadId, with hold adding new ones. startEntry starts a DownloadThread, which reports back
 * through the DownloadCallback methods. Those methods update the held entry and pass the change to
 * every registered client. Client calls are made outside the lock, on a copy of the client list.
 */
package com.meldatra.babyfood.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the download entries it is given and runs a DownloadThread for each started one. Clients
 * are told of changes through IDownloadClient; the download threads call back on their own
 * threads, so every shared collection is guarded by this service's lock.
 */
public class DownloadService extends Service implements
		DownloadThread.DownloadCallback {

	/**
	 * BIND_AUTO_CREATE creates the service if it is not yet running.
	 */
	public static void bind(Context context, ServiceConnection connection) {
		context.bindService(new Intent(context, DownloadService.class),
				connection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * unbindService throws for a connection that is not bound; that is ignored, so unbind may be
	 * called more than once.
	 */
	public static void unbind(Context context, ServiceConnection connection) {
		try {
			context.unbindService(connection);
		} catch (Exception e) {
		}
	}

	private final List<DownloadEntry> entries = new ArrayList<DownloadEntry>();
	private final List<IDownloadClient> clients = new ArrayList<IDownloadClient>();
	private final Map<Integer, PendingIntent> pendingIntents = new HashMap<Integer, PendingIntent>();
	/**
	 * Filled by removeEntry and read by download threads through isCancelled; hold clears an id
	 * when it is held again.
	 */
	private final Set<Integer> cancelled = new HashSet<Integer>();
	/**
	 * Given to entries that arrive with downloadId -1: the first such entry gets 1, the next 2,
	 * and so on.
	 */
	private int nextId = 1;

	private final IDownloadService.Stub binder = new IDownloadService.Stub() {
		@Override
		public int addEntry(DownloadEntry entry) {
			if (entry == null) {
				return -1;
			}
			hold(entry);
			return 0;
		}

		@Override
		public int addEntryWithClient(DownloadEntry entry,
				IDownloadClient client) {
			// Registering before holding puts this client in the copy that hold notifies, so it
			// gets onEntryAdded for its own entry.
			registerClient(entry, client);
			return addEntry(entry);
		}

		@Override
		public DownloadEntry getEntry(DownloadEntry entry) {
			return entry == null ? null : find(entry.downloadId);
		}

		@Override
		public int removeEntry(DownloadEntry entry) {
			DownloadEntry held;
			synchronized (DownloadService.this) {
				held = entry == null ? null : find(entry.downloadId);
				if (held == null) {
					return -1;
				}
				// Marked cancelled before the entry leaves the list, so a running thread still
				// sees the cancel through isCancelled after find stops finding it.
				cancelled.add(held.downloadId);
				entries.remove(held);
				pendingIntents.remove(held.downloadId);
			}
			// reset runs outside the lock, on an entry the service no longer holds.
			held.reset();
			return 0;
		}

		@Override
		public DownloadEntry fetchEntry(DownloadEntry entry,
				IDownloadClient client) {
			registerClient(entry, client);
			synchronized (DownloadService.this) {
				if (entry != null) {
					return find(entry.downloadId);
				}
				// With no entry given, this returns the most recently held entry, or null when
				// none is held.
				return entries.isEmpty() ? null : entries
						.get(entries.size() - 1);
			}
		}

		@Override
		public int registerClient(DownloadEntry entry, IDownloadClient client) {
			if (client == null) {
				return -1;
			}
			synchronized (DownloadService.this) {
				// A client already held under the same binder is not added again, so it gets each
				// event once.
				if (findClient(client) == null) {
					clients.add(client);
				}
			}
			return 0;
		}

		@Override
		public int unregisterClient(DownloadEntry entry, IDownloadClient client) {
			if (client == null) {
				return -1;
			}
			synchronized (DownloadService.this) {
				IDownloadClient held = findClient(client);
				if (held == null) {
					return -1;
				}
				clients.remove(held);
			}
			return 0;
		}

		@Override
		public int updateEntry(DownloadEntry entry, boolean replaceUrl,
				String path, PendingIntent pendingIntent) {
			synchronized (DownloadService.this) {
				DownloadEntry held = entry == null ? null : find(entry.downloadId);
				if (held == null) {
					return -1;
				}
				// Only the url depends on replaceUrl; path and the pending intent are always
				// replaced, even with null.
				if (replaceUrl) {
					held.url = entry.url;
				}
				held.path = path;
				pendingIntents.put(held.downloadId, pendingIntent);
			}
			return 0;
		}

		@Override
		public int startEntry(DownloadEntry entry, PendingIntent pendingIntent) {
			if (entry == null) {
				return -1;
			}
			// When the id is already held, hold returns the held entry, so the thread works on the
			// service's object and not the caller's.
			DownloadEntry held = hold(entry);
			if (pendingIntent != null) {
				synchronized (DownloadService.this) {
					pendingIntents.put(held.downloadId, pendingIntent);
				}
			}
			// The service serves as both the thread's context and its callback.
			new DownloadThread(DownloadService.this, held, DownloadService.this)
					.start();
			return 0;
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/**
	 * The held client with the same binder, or null; a client is known by its binder, since each
	 * call may hand in a new proxy for it.
	 */
	private synchronized IDownloadClient findClient(IDownloadClient client) {
		for (IDownloadClient held : clients) {
			if (held.asBinder() == client.asBinder()) {
				return held;
			}
		}
		return null;
	}

	private synchronized DownloadEntry find(int downloadId) {
		for (DownloadEntry entry : entries) {
			if (entry.downloadId == downloadId) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * Returns the held entry with the same downloadId, or holds this one as waiting, with a new
	 * downloadId when it has none, and tells the clients.
	 */
	private DownloadEntry hold(DownloadEntry entry) {
		// find is also synchronized on this; the lock is reentrant, so the nested call does not
		// block.
		synchronized (this) {
			DownloadEntry held = find(entry.downloadId);
			if (held != null) {
				return held;
			}
			if (entry.downloadId == -1) {
				entry.downloadId = nextId++;
			}
			// Clears an old cancel mark so a re-added id is not stopped at once.
			cancelled.remove(entry.downloadId);
			entry.state = 1;
			entries.add(entry);
		}
		// Clients are called outside the lock and over a copy, so the lock is not held across
		// remote calls and registerClient does not change the list being walked.
		for (IDownloadClient client : clientsCopy()) {
			try {
				client.onEntryAdded(entry);
			} catch (RemoteException e) {
			}
		}
		return entry;
	}

	private synchronized List<IDownloadClient> clientsCopy() {
		return new ArrayList<IDownloadClient>(clients);
	}

	@Override
	public void onStarted(int downloadId) {
		// Called on the download thread; an entry removed meanwhile is ignored.
		DownloadEntry entry = find(downloadId);
		if (entry != null) {
			entry.setStateConnecting();
		}
	}

	@Override
	public void onConnected(int downloadId) {
		DownloadEntry entry = find(downloadId);
		if (entry != null) {
			entry.setStateDownloading();
		}
	}

	@Override
	public void onProgress(int downloadId, long downloadedSize, long totalSize) {
		DownloadEntry entry = find(downloadId);
		if (entry == null) {
			return;
		}
		entry.setSizes(downloadedSize, totalSize);
		for (IDownloadClient client : clientsCopy()) {
			try {
				client.onEntryUpdated(entry);
			} catch (RemoteException e) {
			}
		}
	}

	@Override
	public void onStateChanged(int downloadId, int state) {
		DownloadEntry entry;
		PendingIntent pendingIntent;
		synchronized (this) {
			entry = find(downloadId);
			if (entry == null) {
				return;
			}
			// The pending intent is read under the same lock as the lookup, so removeEntry cannot
			// drop one without the other.
			pendingIntent = pendingIntents.get(downloadId);
		}
		entry.setResultState(state);
		for (IDownloadClient client : clientsCopy()) {
			try {
				client.onEntryStateChanged(entry, entry.state);
			} catch (RemoteException e) {
			}
		}
		// The decision uses entry.state after setResultState, not the state argument.
		if (entry.state == 4 && pendingIntent != null) {
			try {
				pendingIntent.send();
			} catch (PendingIntent.CanceledException e) {
			}
		}
	}

	@Override
	public synchronized boolean isCancelled(int downloadId) {
		return cancelled.contains(downloadId);
	}
}
