/*
 * Binder interface a client uses to hand DownloadEntry objects to the download service: adding,
 * looking up, updating, starting and removing them, and registering IDownloadClient callbacks for
 * an entry. Proxy packs each call into a Parcel in the caller's process and blocks on transact;
 * Stub, which the service extends, unpacks it in onTransact, calls the abstract method and writes
 * back an int status or a flagged entry. The two sides stay compatible only while token,
 * transaction codes and argument order match exactly; what the returned ints mean is set by the
 * implementing service.
 */
package com.meldatra.babyfood.service;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDownloadService extends IInterface {

	public static abstract class Stub extends Binder implements IDownloadService {
		public Stub() {
			this.attachInterface(this, "com.meldatra.babyfood.service.IDownloadService");
		}

		/**
		 * Same lookup as the client interface: a binder from this process is returned as is, any
		 * other is wrapped in a Proxy, and null yields null.
		 */
		public static IDownloadService asInterface(IBinder binder) {
			if (binder == null)
				return null;
			IInterface service = binder.queryLocalInterface("com.meldatra.babyfood.service.IDownloadService");
			if ((service != null) && (service instanceof IDownloadService))
				return (IDownloadService) service;

			return new Proxy(binder);
		}

		public IBinder asBinder() {
			return this;
		}

		public boolean onTransact(int code, Parcel data, Parcel reply,
				int flags) throws RemoteException {
			// Declared once before the switch and shared by every case; it stays null whenever the
			// presence flag read before the entry is 0.
			DownloadEntry entry = null;
			switch (code) {
			case INTERFACE_TRANSACTION:
				reply.writeString("com.meldatra.babyfood.service.IDownloadService");
				return true;
			// Reads the entry, then the client binder; asInterface turns a null binder into a null
			// client.
			case TRANSACTION_addEntryWithClient:
				data.enforceInterface("com.meldatra.babyfood.service.IDownloadService");

				if (0 != data.readInt()) {
					entry = DownloadEntry.CREATOR.createFromParcel(data);
				}

				IDownloadClient client = IDownloadClient.Stub.asInterface(data
						.readStrongBinder());
				int result = this.addEntryWithClient(entry, client);
				reply.writeNoException();
				reply.writeInt(result);
				return true;
			case TRANSACTION_getEntry:
				data.enforceInterface("com.meldatra.babyfood.service.IDownloadService");
				if (0 != data.readInt()) {
					entry = DownloadEntry.CREATOR.createFromParcel(data);
				}

				// The result is preceded by a 1 or 0 presence flag, which Proxy.getEntry reads
				// before deciding whether to unparcel.
				DownloadEntry entryResult = this.getEntry(entry);
				reply.writeNoException();
				if (entryResult != null) {
					reply.writeInt(1);
					// Flag 1 is Parcelable's return-value flag; DownloadEntry.writeToParcel
					// ignores flags, so the bytes match those of an argument.
					entryResult.writeToParcel(reply, 1);
				} else {
					reply.writeInt(0);
				}
				return true;
			case TRANSACTION_addEntry:
				data.enforceInterface("com.meldatra.babyfood.service.IDownloadService");
				if (0 != data.readInt()) {
					entry = DownloadEntry.CREATOR.createFromParcel(data);
				}

				int addStatus = this.addEntry(entry);
				reply.writeNoException();
				reply.writeInt(addStatus);
				return true;
			case TRANSACTION_removeEntry:
				data.enforceInterface("com.meldatra.babyfood.service.IDownloadService");

				if (0 != data.readInt()) {
					entry = DownloadEntry.CREATOR.createFromParcel(data);
				}
				int removeStatus = this.removeEntry(entry);
				reply.writeNoException();
				reply.writeInt(removeStatus);
				return true;
			case TRANSACTION_fetchEntry:
				data.enforceInterface("com.meldatra.babyfood.service.IDownloadService");

				if (0 != data.readInt()) {
					entry = DownloadEntry.CREATOR.createFromParcel(data);
				}

				// Like addEntryWithClient it reads an entry then a client, but replies with a
				// flagged entry the way getEntry does.
				IDownloadClient fetchClient = IDownloadClient.Stub
						.asInterface(data.readStrongBinder());
				DownloadEntry fetchEntryResult = this.fetchEntry(entry,
						fetchClient);
				reply.writeNoException();
				if (fetchEntryResult != null) {
					reply.writeInt(1);
					fetchEntryResult.writeToParcel(reply, 1);
				} else {
					reply.writeInt(0);
				}
				return true;
			case TRANSACTION_registerClient:
				data.enforceInterface("com.meldatra.babyfood.service.IDownloadService");

				if (0 != data.readInt()) {
					entry = DownloadEntry.CREATOR.createFromParcel(data);
				}

				IDownloadClient newClient = IDownloadClient.Stub
						.asInterface(data.readStrongBinder());
				int registerResult = this.registerClient(entry, newClient);
				reply.writeNoException();
				reply.writeInt(registerResult);
				return true;
			case TRANSACTION_unregisterClient:
				data.enforceInterface("com.meldatra.babyfood.service.IDownloadService");

				if (0 != data.readInt()) {
					entry = DownloadEntry.CREATOR.createFromParcel(data);
				}

				IDownloadClient oldClient = IDownloadClient.Stub
						.asInterface(data.readStrongBinder());
				int unregisterResult = this.unregisterClient(entry, oldClient);
				reply.writeNoException();
				reply.writeInt(unregisterResult);
				return true;
			case TRANSACTION_updateEntry:
				data.enforceInterface("com.meldatra.babyfood.service.IDownloadService");

				if (0 != data.readInt()) {
					entry = DownloadEntry.CREATOR.createFromParcel(data);
				}

				// Arguments follow the order Proxy.updateEntry writes them: entry, replaceUrl as
				// an int where non-zero means true, the path string, then a flagged PendingIntent.
				boolean replaceUrl = 0 != data.readInt();
				String path = data.readString();

				PendingIntent pending = null;
				if (0 != data.readInt()) {
					// A 0 flag leaves the PendingIntent null; otherwise PendingIntent.CREATOR
					// rebuilds it from the parcel.
					pending = PendingIntent.CREATOR.createFromParcel(data);
				}

				int updateResult = this.updateEntry(entry, replaceUrl, path,
						pending);
				reply.writeNoException();
				reply.writeInt(updateResult);
				return true;
			case TRANSACTION_startEntry:
				data.enforceInterface("com.meldatra.babyfood.service.IDownloadService");

				if (0 != data.readInt()) {
					entry = DownloadEntry.CREATOR.createFromParcel(data);
				}

				// startEntry takes the same flagged-entry then flagged-PendingIntent layout,
				// without replaceUrl or path.
				PendingIntent startPending = null;
				if (0 != data.readInt()) {
					startPending = PendingIntent.CREATOR.createFromParcel(data);
				}

				int status = this.startEntry(entry, startPending);
				reply.writeNoException();
				reply.writeInt(status);
				return true;
			}
			// Codes this stub does not handle go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Each method writes the interface token, then its arguments in the order the matching
		 * onTransact case reads them, makes a blocking two-way call and rethrows any remote
		 * exception through readException before reading the result; Parcels are recycled in
		 * finally.
		 */
		private static final class Proxy implements IDownloadService {
			private IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public final IBinder asBinder() {
				return this.remote;
			}

			@Override
			public final int addEntryWithClient(DownloadEntry entry,
					IDownloadClient client) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.meldatra.babyfood.service.IDownloadService");
					if (entry != null) {
						data.writeInt(1);
						entry.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					// A null client is sent as a null binder, which the Stub turns back into a
					// null client.
					data.writeStrongBinder(client != null ? client.asBinder()
							: null);
					this.remote.transact(TRANSACTION_addEntryWithClient, data,
							reply, 0);
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final DownloadEntry getEntry(DownloadEntry entry)
					throws RemoteException {
				// Stays null when the reply's presence flag is 0.
				DownloadEntry result = null;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.meldatra.babyfood.service.IDownloadService");
					if (entry != null) {
						data.writeInt(1);
						entry.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					remote.transact(TRANSACTION_getEntry, data, reply, 0);
					reply.readException();
					if (0 != reply.readInt()) {
						result = DownloadEntry.CREATOR.createFromParcel(reply);
					}
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public final int addEntry(DownloadEntry entry)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.meldatra.babyfood.service.IDownloadService");
					if (entry != null) {
						data.writeInt(1);
						entry.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					remote.transact(TRANSACTION_addEntry, data, reply, 0);
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final int removeEntry(DownloadEntry entry)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.meldatra.babyfood.service.IDownloadService");
					if (entry != null) {
						data.writeInt(1);
						entry.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					remote.transact(TRANSACTION_removeEntry, data, reply, 0);
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final DownloadEntry fetchEntry(DownloadEntry entry,
					IDownloadClient client) throws RemoteException {
				DownloadEntry result = null;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.meldatra.babyfood.service.IDownloadService");
					if (entry != null) {
						data.writeInt(1);
						entry.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					data.writeStrongBinder(client != null ? client.asBinder()
							: null);
					remote.transact(TRANSACTION_fetchEntry, data, reply, 0);
					reply.readException();
					if (0 != reply.readInt()) {
						result = DownloadEntry.CREATOR.createFromParcel(reply);
					}
				} finally {
					reply.recycle();
					data.recycle();
				}

				return result;
			}

			@Override
			public final int registerClient(DownloadEntry entry,
					IDownloadClient client) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.meldatra.babyfood.service.IDownloadService");
					if (entry != null) {
						data.writeInt(1);
						entry.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					data.writeStrongBinder(client != null ? client.asBinder()
							: null);
					remote.transact(TRANSACTION_registerClient, data, reply, 0);
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final int unregisterClient(DownloadEntry entry,
					IDownloadClient client) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.meldatra.babyfood.service.IDownloadService");
					if (entry != null) {
						data.writeInt(1);
						entry.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					data.writeStrongBinder(client != null ? client.asBinder()
							: null);
					remote.transact(TRANSACTION_unregisterClient, data, reply, 0);
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final int updateEntry(DownloadEntry entry,
					boolean replaceUrl, String path, PendingIntent pendingIntent)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.meldatra.babyfood.service.IDownloadService");
					if (entry != null) {
						data.writeInt(1);
						entry.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					// Booleans cross as ints: 1 for true, 0 for false, read back by comparing with
					// 0.
					data.writeInt(replaceUrl ? 1 : 0);
					data.writeString(path);
					if (pendingIntent != null) {
						data.writeInt(1);
						pendingIntent.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					remote.transact(TRANSACTION_updateEntry, data, reply, 0);
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final int startEntry(DownloadEntry entry,
					PendingIntent pendingIntent) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.meldatra.babyfood.service.IDownloadService");
					if (entry != null) {
						data.writeInt(1);
						entry.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					// The PendingIntent uses the same presence-flag scheme as the entry.
					if (pendingIntent != null) {
						data.writeInt(1);
						pendingIntent.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					remote.transact(TRANSACTION_startEntry, data, reply, 0);

					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}

		/**
		 * Numbering does not follow declaration order: unregisterClient is last at +8, after
		 * startEntry. Stub and Proxy share these constants, and a peer using different values
		 * would run the wrong method.
		 */
		static final int TRANSACTION_addEntryWithClient = FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_getEntry = FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_addEntry = FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_removeEntry = FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_fetchEntry = FIRST_CALL_TRANSACTION + 4;
		static final int TRANSACTION_registerClient = FIRST_CALL_TRANSACTION + 5;
		static final int TRANSACTION_updateEntry = FIRST_CALL_TRANSACTION + 6;
		static final int TRANSACTION_startEntry = FIRST_CALL_TRANSACTION + 7;
		static final int TRANSACTION_unregisterClient = FIRST_CALL_TRANSACTION + 8;
	}

	/**
	 * What the arguments and the int status codes mean is decided by the service that extends
	 * Stub.
	 */
	int addEntry(DownloadEntry entry) throws RemoteException;

	int updateEntry(DownloadEntry entry, boolean replaceUrl, String path,
			PendingIntent pendingIntent) throws RemoteException;

	DownloadEntry getEntry(DownloadEntry entry) throws RemoteException;

	int removeEntry(DownloadEntry entry) throws RemoteException;

	DownloadEntry fetchEntry(DownloadEntry entry, IDownloadClient client)
			throws RemoteException;

	int registerClient(DownloadEntry entry, IDownloadClient client)
			throws RemoteException;

	int unregisterClient(DownloadEntry entry, IDownloadClient client)
			throws RemoteException;

	int addEntryWithClient(DownloadEntry entry, IDownloadClient client)
			throws RemoteException;

	int startEntry(DownloadEntry entry, PendingIntent pendingIntent)
			throws RemoteException;
}
