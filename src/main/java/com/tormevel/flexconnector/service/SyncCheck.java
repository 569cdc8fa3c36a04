/*
 * Answers another process's question of whether a sync is running, through a bound service. It
 * reads the running flag and start time that the sync adapter persists. A flagged sync older than
 * five minutes counts as not running.
 */
package com.tormevel.flexconnector.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.tormevel.flexconnector.SyncCheckService;
import com.tormevel.utilities.util_Persist;

public class SyncCheck extends Service {


    public SyncCheck() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }



    @Override
    public IBinder onBind(final Intent arg0) {
        // A new stub is created on each bind. It holds no state of its own and reads the persisted
        // values on every call.
        return new SyncCheckService.Stub() {
            // Returns 1 while a sync is flagged active and started within the last 5 minutes, otherwise 0
            @Override
            public int doCheck(int context) throws RemoteException {
                Context cx = getApplicationContext();
                boolean active = util_Persist.retrieveSyncState(cx);
                if (active){
                    Long syncRunTime = util_Persist.retrieveSyncTime(cx);
                    // Example: a sync started 4 minutes ago is newer than now minus 300000 ms and
                    // returns 1. One started 6 minutes ago returns 0 even if the flag is still
                    // set. The context argument is never read.
                    if (syncRunTime > System.currentTimeMillis() - 5*60*1000) return 1;
                }
                return 0;
            }

        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
