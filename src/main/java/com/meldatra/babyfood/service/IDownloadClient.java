/*
 * Binder interface through which the download service tells a client that an entry was added,
 * updated or changed state. Stub runs in the receiving process, unpacking each transaction and
 * calling the matching method, while Proxy runs in the caller and packs the arguments into a
 * Parcel. Both sides must agree on the interface token, the transaction codes and the argument
 * order: a presence flag, the entry's fields, then any state int.
 */
package com.meldatra.babyfood.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDownloadClient extends IInterface {

	public static abstract class Stub extends Binder implements IDownloadClient {

		public Stub() {
			this.attachInterface(this, "com.meldatra.babyfood.service.IDownloadClient");
		}

		/**
		 * Returns the local object when the binder lives in this process, so calls skip parceling;
		 * otherwise wraps it in a Proxy. A null binder gives null.
		 */
		public static IDownloadClient asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}

			IInterface service = binder.queryLocalInterface("com.meldatra.babyfood.service.IDownloadClient");
			if (service != null && service instanceof IDownloadClient) {
				return (IDownloadClient) service;
			}
			return new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION:
				reply.writeString("com.meldatra.babyfood.service.IDownloadClient");
				return true;
			case TRANSACTION_onEntryAdded: {
				data.enforceInterface("com.meldatra.babyfood.service.IDownloadClient");
				DownloadEntry entry = null;
				// A flag of 0 means the caller passed null, so the method is called with a null
				// entry.
				if (0 != data.readInt()) {
					entry = DownloadEntry.CREATOR.createFromParcel(data);
				}
				this.onEntryAdded(entry);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onEntryUpdated: {
				data.enforceInterface("com.meldatra.babyfood.service.IDownloadClient");
				DownloadEntry entry = null;
				if (0 != data.readInt()) {
					entry = DownloadEntry.CREATOR.createFromParcel(data);
				}
				this.onEntryUpdated(entry);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onEntryStateChanged: {
				data.enforceInterface("com.meldatra.babyfood.service.IDownloadClient");
				DownloadEntry entry = null;
				if (0 != data.readInt()) {
					entry = DownloadEntry.CREATOR.createFromParcel(data);
				}
				int state = data.readInt();
				this.onEntryStateChanged(entry, state);
				reply.writeNoException();
				return true;
			}
			}
			// Codes not handled here go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Each call is a blocking two-way transaction (flags 0); readException rethrows an
		 * exception the receiver reported, and both Parcels are recycled even when transact
		 * throws.
		 */
		private static final class Proxy implements IDownloadClient {
			private IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			public final IBinder asBinder() {
				return this.remote;
			}

			@Override
			public final void onEntryAdded(DownloadEntry entry) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.meldatra.babyfood.service.IDownloadClient");
					if (entry != null) {
						data.writeInt(1);
						entry.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					remote.transact(TRANSACTION_onEntryAdded, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final void onEntryUpdated(DownloadEntry entry) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.meldatra.babyfood.service.IDownloadClient");
					if (entry != null) {
						data.writeInt(1);
						entry.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					remote.transact(TRANSACTION_onEntryUpdated, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final void onEntryStateChanged(DownloadEntry entry,
					int state) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.meldatra.babyfood.service.IDownloadClient");
					if (entry != null) {
						data.writeInt(1);
						entry.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					// The state follows the entry, matching the Stub, which reads it only after
					// the entry's fields.
					data.writeInt(state);
					remote.transact(TRANSACTION_onEntryStateChanged, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}

		/**
		 * Consecutive codes from FIRST_CALL_TRANSACTION; both sides must use the same numbering or
		 * calls reach the wrong method.
		 */
		static final int TRANSACTION_onEntryAdded = FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_onEntryUpdated = FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_onEntryStateChanged = FIRST_CALL_TRANSACTION + 2;
	}

	void onEntryAdded(DownloadEntry entry) throws RemoteException;

	void onEntryUpdated(DownloadEntry entry) throws RemoteException;

	void onEntryStateChanged(DownloadEntry entry, int state)
			throws RemoteException;
}
