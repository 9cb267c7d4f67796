/*
 * Drives an in-app login from a fragment whose host Activity must implement PhotoView. onAttach
 * registers the fragment on the bus and binds CommunicationService, and ImLoginServiceConnection
 * later fills loginService. login() and LoginEvent callbacks then show or hide the host's photo
 * view. Calls made before the service connects find loginService null and fall back to an error
 * message.
 */
package com.bm.ui.login.helper;

import android.app.Activity;
import android.content.ServiceConnection;
import android.support.v4.app.Fragment;

import com.bm.common.Debugger;
import com.bm.data.entity.LoginEvent;
import com.bm.presentation.view.user.PhotoView;
import com.bm.service.CommunicationService;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.EFragment;

@EFragment
public class ImLoginHelper extends Fragment {

    private static final String TAG = "ImLoginHelper";
    private PhotoView loginView;
    /**
     * Built once per fragment with a reference back to it, so the binder received on connection
     * can be stored in loginService.
     */
    private ServiceConnection serviceConnection = new ImLoginServiceConnection(this);
    /**
     * Package-private so ImLoginServiceConnection can assign it; stays null until binding
     * completes.
     */
    CommunicationService loginService;

    public static ImLoginHelper newInstance() {
        // Returns the ImLoginHelperImpl subclass, which adds view handling and onCreateView
        // timing.
        return ImLoginHelperImpl.builder().create();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast on attach, because every later callback casts nothing and calls loginView
        // directly.
        if (!(activity instanceof PhotoView)) {
            throw new RuntimeException("使用ImLoginHelper，必须实现IMLoginView");
        }
        loginView = (PhotoView) activity;
        Util2.registerBus(this);
        CommunicationService.bind(getActivity(), serviceConnection);
    }

    @Override
    public void onDetach() {
        // Undoes onAttach's binding and bus registration before the fragment is detached.
        Util2.unbindServiceSafely(getActivity(), serviceConnection);
        Util2.unregisterBus(this);
        super.onDetach();
    }

    @Override
    public void onResume() {
        // Binding is asynchronous, so the first resume can happen before the service is available.
        if (loginService != null) {
            loginService.onShow();
        }
        super.onResume();
    }

    public void login() {
        // When a login is already active, nothing is requested and the photo view is simply
        // hidden.
        if (!CommunicationService.isLoginActive()) {
            if (loginService != null) {
                loginService.loginWithMode(CommunicationService.LoginMode.USER);
            } else {
                // Reached when login() runs before onServiceConnected, for example right after
                // attach.
                Debugger.write("登陆时检测到服务为空");
                loginView.showPhoto(getString(R.string.err_network));
            }
        } else {
            loginView.hidePhoto();
        }
    }

    /**
     * Receives each LoginEvent posted on the bus joined in onAttach; success hides the photo view
     * and failure shows the event's message there.
     */
    public void onEventMainThread(LoginEvent event) {
        if (event.isSuccess()) {
            loginView.hidePhoto();
        } else {
            loginView.showPhoto(event.getMessage());
        }
    }
}
