// Stand-in for the app shell (not served): plug-ins the host calls at app start.
package com.lt.plugin;

import android.app.Application;

public interface IPluginApplicationInit {
    void initApplication(Application application);
}
