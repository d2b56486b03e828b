/*
 * Holds one download's url, destination path, etag, byte counts and numeric state, and carries it
 * between processes as a Parcelable. DownloadThread fills in the sizes and the result, and the
 * Binder interfaces in this package pass entries both ways. The side files of an unfinished
 * download are named by adding a suffix to path, and reset removes them.
 */
package com.meldatra.babyfood.service;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldatra.babyfood.R;
import com.meldatra.babyfood.util.FileUtils;

import java.io.File;

public class DownloadEntry implements Parcelable {

	public static final Creator<DownloadEntry> CREATOR = new Creator<DownloadEntry>() {
		public final DownloadEntry createFromParcel(Parcel in) {
			return new DownloadEntry(in);
		}
		public final DownloadEntry[] newArray(int size) {
			return new DownloadEntry[size];
		}
	};

	public int downloadId = -1;
	public int state = 0; // the download state
	public long totalSize; // in bytes
	public String url; // the file url
	public String path; // the saved path
	public String etag; // the etag
	public long downloadedSize; // in bytes

	public DownloadEntry() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them (id, total, url, path, etag,
	 * downloaded, state); changing one side alone misaligns every later field.
	 */
	public DownloadEntry(Parcel in) {
		downloadId = in.readInt();
		totalSize = in.readLong();
		url = in.readString();
		path = in.readString();
		etag = in.readString();
		downloadedSize = in.readLong();
		state = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(downloadId);
		dest.writeLong(totalSize);
		dest.writeString(url);
		dest.writeString(path);
		dest.writeString(etag);
		dest.writeLong(downloadedSize);
		dest.writeInt(state);
	}

	/**
	 * Matches when this path ends with the other path and url and etag are equal; url and etag on
	 * this entry must be non-null or the call throws.
	 */
	public final boolean isSameAs(DownloadEntry entry) {
		return path.endsWith(entry.path) && url.equals(entry.url)
				&& etag.equals(entry.etag);
	}

	/**
	 * Integer percent capped at 100: 512 of 2048 bytes gives 25. totalSize must be non-zero, since
	 * long division by zero throws.
	 */
	public final int getProgress() {
		return Math.min((int) (downloadedSize * 100 / totalSize), 100);
	}

	public final String getTempPath() {
		return path + ".tmp";
	}

	public final String getUniquePath() {
		return path + ".unique";
	}

	public final String getTimePath() {
		return path + ".time";
	}

	public final void setStateConnecting() {
		state = 2;
	}

	public final void setStateDownloading() {
		state = 3;
	}

	public final void setSizes(long downloaded, long total) {
		downloadedSize = downloaded;
		totalSize = total;
	}

	/**
	 * Maps a DownloadThread result to a stored state: success 4, canceled 6, failed or any unknown
	 * code 7.
	 */
	public final void setResultState(int result) {
		switch (result) {
		case DownloadThread.RESULT_SUCCESS:
			state = 4; // success
			break;
		case DownloadThread.RESULT_CANCELED:
			state = 6; // paused
			break;
		case DownloadThread.RESULT_FAILED:
		default:
			state = 7; // failed
			break;
		}
	}

	/**
	 * Deletes the etag, timestamp and partial-data side files so the next run starts from zero;
	 * totalSize is left as it was.
	 */
	public final void reset() {
		new File(getUniquePath()).delete();
		new File(getTimePath()).delete();
		new File(getTempPath()).delete();

		state = 0;
		downloadedSize = 0;
	}

	/**
	 * State 3 shows the percent, e.g. "25%"; state 0 and any code outside 1 to 7 give an empty
	 * string.
	 */
	public final String getStateText(Context context) {
		String text = "";
		switch (state) {
		case 1:
			text = context
					.getString(R.string.download_service_state_waiting);
			break;
		case 2:
			text = context
					.getString(R.string.download_service_state_connecting);
			break;
		case 3:
			text = String.format("%d%%", getProgress());
			break;
		case 4:
			text = context
					.getString(R.string.download_service_state_success);
			break;
		case 5:
			text = context.getString(R.string.download_service_state_canceling);
			break;
		case 6:
			text = context.getString(R.string.download_service_state_paused);
			break;
		case 7:
			text = context.getString(R.string.download_service_state_failed);
			break;
		default:
			break;
		}
		return text;
	}

	public final String getSizeText() {
		return FileUtils.formatSize(downloadedSize) + "/"
				+ FileUtils.formatSize(totalSize);
	}
}
