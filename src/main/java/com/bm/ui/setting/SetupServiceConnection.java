/*
 * Service connection that stores the bound CommunicationService into the given SetupActivity's
 * imService once the binder arrives, by casting the binder to CommunicationService.LocalBinder. A
 * disconnect does nothing, so imService keeps the last service it was given.
 */
package com.bm.ui.setting;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.bm.common.Debugger;
import com.bm.service.CommunicationService;

class SetupServiceConnection
  implements ServiceConnection
{
  final SetupActivity setupActivity;

  SetupServiceConnection(SetupActivity setupActivity)
  {
    this.setupActivity = setupActivity;
  }

  @Override
  public void onServiceDisconnected(ComponentName componentName)
  {
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder)
  {
    Debugger.printLevel("SetupActivity", "onServiceConnected", 4);
    setupActivity.imService = ((CommunicationService.LocalBinder)binder).getService();
  }
}
