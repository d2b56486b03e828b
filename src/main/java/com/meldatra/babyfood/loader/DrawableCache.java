/*
 * Serves image Drawables by URL from an in-memory cache and otherwise queues the URL for
 * background ImageLoaderThread workers, with at most three workers tracked at once. getDrawable
 * answers at once with the cached image or the placeholder. Workers pull URLs through
 * takeNextRequest, deliver results to onImageLoaded and report their exit through
 * onDownloaderFinished. Each finished image is cached and every registered Handler gets a message,
 * so the UI calls getDrawable again to pick it up. Each shared list is guarded by its own lock.
 */
package com.meldatra.babyfood.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.meldatra.babyfood.task.ImageLoaderThread;
import com.meldatra.babyfood.util.DrawableMemoryCache;

import java.util.ArrayList;

public final class DrawableCache implements ImageLoaderThread.Callback {

    public DrawableCache(Context context) {
        this.context = context;
        memoryCache = new DrawableMemoryCache();
        placeholder = null;
    }

    public final class Listener {
        Handler handler;
        int what;
    }

    public final void addListener(Handler handler) {
        Listener listener = new Listener();
        listener.handler = handler;
        // Messages sent to this Handler use what=1 and arg1=1.
        listener.what = 1;

        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public final Drawable getDrawable(String url, int index) {
        if (null == url) {
            return placeholder;
        }

        Drawable drawable;
        synchronized (memoryCache) {
            drawable = memoryCache.get(url);
        }

        if (null != drawable) {
            return drawable;
        } else {
            drawable = placeholder;
        }

        boolean exist = false;

        // Skips queuing when a worker already has this URL as its key or when it is already
        // pending, so one URL is fetched once even when many rows ask for it.
        synchronized (downloaders) {
            for (Downloader downloader : downloaders) {
                if (downloader.key.equals(url)) {
                    exist = true;
                    break;
                }
            }
        }

        if (!exist) {
            synchronized (pendingRequests) {
                boolean found = false;
                for (Request request : pendingRequests) {
                    if (request.url.equals(url)) {
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    //添加到任务列表
                    pendingRequests.add(new Request(url, index));
                }
            }
        }

        //下载线程不足3个时启动新的下载线程
        synchronized (downloaders) {
            // This runs even when the URL was already queued or downloading, so any miss can start
            // a worker while fewer than three are tracked; a new worker's key stays empty until
            // takeNextRequest assigns one.
            if (downloaders.size() < 3) {
                Downloader downloader = new Downloader();
                downloader.loader = new ImageLoaderThread(context, this);
                downloader.key = "";
                downloaders.add(downloader);
                downloader.loader.start();
            }
        }

        return drawable;
    }

    @Override
    public final synchronized String takeNextRequest(ImageLoaderThread requester) {
        Request request = null;
        synchronized (pendingRequests) {
            while (pendingRequests.size() > 0) {
                request = pendingRequests.remove(0);
                // Pops from the head and stops at the first request whose index lies in
                // [rangeStart, rangeStart + rangeLength); with the defaults 0 and
                // Integer.MAX_VALUE that range admits every index from 0 to Integer.MAX_VALUE - 1.
                if (request.index >= rangeStart && request.index < rangeStart + rangeLength) {
                    break;
                }
            }
        }

        if (null == request) {
            return null;
        } else {
            synchronized (downloaders) {
                for (Downloader downloader : downloaders) {
                    if (downloader.loader == requester) {
                        // Recording the URL as this worker's key lets getDrawable see it as in
                        // flight and not queue it again.
                        downloader.key = request.url;
                        break;
                    }
                }
            }
            return request.url;
        }
    }

    @Override
    public final void onImageLoaded(String key, Drawable drawable) {
        synchronized (memoryCache) {
            // Caching comes before notifying, so a Handler that calls getDrawable again finds the
            // image.
            memoryCache.put(key, drawable);
        }

        synchronized (listeners) {
            for (Listener listener : listeners) {
                listener.handler.sendMessage(
                        listener.handler.obtainMessage(listener.what, 1, 0, 0));
            }
        }
    }

    private Context context;
    private int rangeStart = 0;
    private int rangeLength = Integer.MAX_VALUE;

    private final ArrayList<Request> pendingRequests = new ArrayList<Request>();
    private final ArrayList<Downloader> downloaders = new ArrayList<Downloader>();

    ArrayList<Listener> listeners = new ArrayList<Listener>();
    private DrawableMemoryCache memoryCache = null;
    private Drawable placeholder = null;

    final class Request {
        String url;

        int index;

        public Request(String url, int index) {
            this.url = url;
            this.index = index;
        }
    }

    final class Downloader {
        ImageLoaderThread loader;
        String key;
    }

    @Override
    public final void onDownloaderFinished(ImageLoaderThread downloader) {
        synchronized (downloaders) {
            for (Downloader item : downloaders) {
                if (item.loader == downloader) {
                    // Dropping the entry frees a slot, so the next getDrawable call can start a
                    // replacement worker.
                    downloaders.remove(item);
                    break;
                }
            }
        }
    }
}
