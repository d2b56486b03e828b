/*
 * Loads the full food list once on a FoodListThread, keeps it sorted by name and hands out
 * filtered copies. The first getItems call starts the load and returns an empty list. The thread
 * reports back through onLoadStart and onLoaded, and each observer Handler gets a message with
 * what=1 and the event code in arg1: 1 for start, 2 for a filter change, 4 for loaded. Observers
 * then call getItems again to get the data, filtered by a case-insensitive substring of the name.
 */
package com.meldatra.babyfood.loader;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.meldatra.babyfood.model.FoodItem;
import com.meldatra.babyfood.task.FoodListThread;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class FoodListLoader implements FoodListThread.Callback {

    public FoodListLoader(Context context) {
        this.context = context;

        state = STATE_NONE;
        items = new ArrayList<FoodItem>();
        loaderThread = null;

        stopped = false;
        observers = new ArrayList<Observer>();
    }

    public final class Observer {
        Handler handler;
        int what;
    }

    public final void addObserver(Handler handler) {
        Observer observer = new Observer();
        observer.handler = handler;
        observer.what = 1;
        synchronized (observers) {
            observers.add(observer);
        }
    }

    /**
     * Removes only the first observer registered with this Handler; breaking at once also avoids
     * changing the list while iterating it.
     */
    public final void removeObserver(Handler handler) {
        synchronized (observers) {
            for (Observer observer : observers) {
                if (observer.handler == handler) {
                    observers.remove(observer);
                    break;
                }
            }
        }
    }

    /**
     * Only raises the flag; the thread reads it through isCancelled, and getItems clears it before
     * starting a load.
     */
    public final void cancel() {
        stopped = true;
    }

    private void notifyObservers(int event, Object param) {
        synchronized (observers) {
            for (Observer observer : observers) {
                observer.handler.sendMessage(
                        observer.handler.obtainMessage(observer.what, event, 0, param));
            }
        }
    }

    public final void setFilter(String filter) {
        this.filter = filter;
        // Stored lowercased so getItems can compare it against lowercased names; null or empty
        // means no filtering.
        if (!TextUtils.isEmpty(this.filter)) {
            this.filter = filter.toLowerCase();
        }
        notifyObservers(2, 0);
    }

    public final ArrayList<FoodItem> getItems() {
        ArrayList<FoodItem> result = new ArrayList<FoodItem>();
        if (STATE_NONE == state) {
            // Asks a still-running thread to stop and waits for it before clearing items and
            // starting a new one.
            if (null != loaderThread && loaderThread.isAlive()) {
                stopped = true;
                try {
                    loaderThread.join();
                } catch (InterruptedException e) {
                }
            }
            loaderThread = null;

            state = STATE_LOADING;
            items.clear();
            stopped = false;

            loaderThread = new FoodListThread(context, this, -1);
            loaderThread.start();
        } else {
            synchronized (items) {
                for (int i = 0; i < items.size(); i++) {
                    // e.g. filter "pe" keeps Pear and Grape but drops Apple, since only the first
                    // two lowercased names contain it.
                    if (TextUtils.isEmpty(filter)) {
                        result.add(items.get(i));
                    } else if (items.get(i).name.toLowerCase().contains(filter)) {
                        result.add(items.get(i));
                    }
                }
            }
        }
        return result;
    }

    @Override
    public final boolean isCancelled() {
        return stopped;
    }

    @Override
    public final void onLoadStart() {
        notifyObservers(1, 0);
    }

    @Override
    public final void onLoaded(int statusCode, ArrayList<FoodItem> newItems) {
        // Codes 0, 1 and 2 map to done, cancelled and failed; any other code leaves state at
        // loading, but the new items are still stored and announced.
        switch (statusCode) {
            case 0:
                state = STATE_DONE;
                break;
            case 1:
                state = STATE_CANCELLED;
                break;
            case 2:
                state = STATE_FAILED;
                break;
            default:
                break;
        }
        // The list is replaced rather than merged, then sorted while holding the new list's lock,
        // the same lock getItems takes to read it.
        items = newItems;

        //按名称字典顺序排序
        synchronized (items) {
            Collections.sort(items, nameComparator);
        }

        notifyObservers(4, 0);
        loaderThread = null;
    }

    @Override
    protected final void finalize() throws Throwable {
        super.finalize();
    }

    private static final int STATE_NONE = 1;
    private static final int STATE_LOADING = 2;
    private static final int STATE_DONE = 4;
    private static final int STATE_CANCELLED = 8;
    private static final int STATE_FAILED = 7;

    /**
     * 食谱列表
     */
    private ArrayList<FoodItem> items;

    private final Context context;
    private int state;
    private boolean stopped;
    private FoodListThread loaderThread;
    private ArrayList<Observer> observers;
    private String filter;

    /**
     * Orders names with the default-locale Collator; items with a null name sort after named ones,
     * and two nulls compare equal.
     */
    private final Comparator<FoodItem> nameComparator = new Comparator<FoodItem>() {
        private final Collator collator = Collator.getInstance();

        @Override
        public final int compare(FoodItem a, FoodItem b) {
            if (a.name != null && b.name != null) {
                return collator.compare(a.name, b.name);
            } else {
                return a.name != null ? -1 : (b.name != null ? 1 : 0);
            }
        }
    };
}
