package com.tormevel.flexconnector;

/** Asks the connector whether a sync is running: 1 when it is, 0 when not. */
interface SyncCheckService {
    int doCheck(int context);
}
