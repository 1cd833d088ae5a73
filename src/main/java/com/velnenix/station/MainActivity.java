package com.velnenix.station;

import com.getcapacitor.BridgeActivity;

/**
 * MainActivity для Velnenix Station — гибридное Capacitor-приложение.
 * Наследуется от BridgeActivity.
 */
public class MainActivity extends BridgeActivity {
}
