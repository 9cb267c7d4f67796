/*
 * Online-doctor screen that sets up its header and VIP badge once views are bound, shows the
 * current user's virtual-money balance, and routes each tile click to an activity or to the in-app
 * chat. One click handler serves every tile by dispatching on the view id. Balance updates arrive
 * as UserRefreshedEvent on the main thread while the fragment is registered with EventBus.
 * Registration in the setup method and removal in onDestroyView must stay paired for each view
 * lifecycle.
 */
package com.bm.ui.main;

import android.view.View;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.bm.data.entity.event.MainMenuOperationEvent;
import com.bm.data.entity.event.UserRefreshedEvent;
import com.bm.ui.BaseFragment;
import com.bm.ui.communication.FirstDiagnosisActivity;
import com.bm.ui.communication.HealthCounselorActivity;
import com.bm.ui.communication.SpecialDoctorListActivityNew;
import com.bm.ui.communication.SpecialistDiagnosisActivity;
import com.dalneto.ui.components.MedicalServiceImageView;
import com.bm.ui.pay.VipInfoActivity;
import com.bm.ui.vip.VipCategoryActivity;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 在线咨询
 */
@EFragment
public class MedicalServiceFragment extends BaseFragment {


    /**
     * Both fields are filled by view binding before the AfterViews method runs, and that method
     * uses them without null checks.
     */
    @ViewById(R.id.VIP_Service)
    protected MedicalServiceImageView vipService;
    @ViewById(R.id.point_total)
    protected TextView pointTotal;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_medicalservice_new;
    }

    /**
     * Sets the header to a 30x30 dp menu icon with a 10 dp left margin and empty back text. Styles
     * the VIP badge with white text, padding of 5 on the left and right, and the red rectangle
     * background. Then it shows the balance and subscribes to events.
     */
    @AfterViews
    protected void showProgress() {
        header.setHeaderTitle("在线医生");
        header.setBackIcon(R.drawable.nav_menu, Util2.dipToPixels(getActivity(),
                30), Util2.dipToPixels(getActivity(), 30));
        header.setBackMargins(Util2.dipToPixels(getActivity(), 10), 0, 0, 0);
        header.setBackButtonText("");
        header.showBackButton();
        vipService.setContentTextColor(getResources().getColor(R.color.white));
        vipService.setContentPadding(getActivity(), 5, 0, 5, 0);
        vipService.setContentBackgroud(R.drawable.text_rectangle_bg_red);
        refreshVirtualMoney();
        // Registration comes after the first refresh, so the balance is shown even if no
        // UserRefreshedEvent is ever posted.
        EventBus.getDefault().register(this);
    }

    private void refreshVirtualMoney() {
        pointTotal.setText(getApp().getCurrentUser().getVirtualMoney());
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the parent teardown so that no refresh event reaches a view that is
        // being released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * EventBus finds this method by its name and calls it on the main thread, so updating the text
     * view here is allowed.
     */
    public void onEventMainThread(UserRefreshedEvent event) {
        refreshVirtualMoney();
    }

    /**
     * 处理各控件的点击事件
     */
    @Click({R.id.baseheader_back, R.id.rl_online_24, R.id.rl_today_diagnosis, R.id.vFirstDiagnosis,
            R.id.vHealthCounselor, R.id.vWeightNutrition, R.id.vGestation, R.id.vPregnancyCheck,
            R.id.vRaiseChildren, R.id.VIP_Service, R.id.depart_Service})
    protected void initHeader(View view) {
        // The menu button posts a MainMenuOperationEvent rather than navigating back. The four
        // specialist tiles share one list activity and differ only in the integer they pass, 9 to
        // 12. Unknown ids fall through and are ignored.
        switch (view.getId()) {
            case R.id.baseheader_back:
                EventBus.getDefault().post(new MainMenuOperationEvent());
                break;
            case R.id.rl_online_24:
                startOnlineChat();
                break;
            case R.id.rl_today_diagnosis:
                SpecialistDiagnosisActivity.start(getActivity());
                break;
            case R.id.vFirstDiagnosis:
                FirstDiagnosisActivity.start(getActivity());
                break;
            case R.id.vHealthCounselor:
                HealthCounselorActivity.start(getActivity());
                break;
            case R.id.vWeightNutrition:
                SpecialDoctorListActivityNew.start(getActivity(), 9);
                break;
            case R.id.vGestation:
                SpecialDoctorListActivityNew.start(getActivity(), 10);
                break;
            case R.id.vPregnancyCheck:
                SpecialDoctorListActivityNew.start(getActivity(), 11);
                break;
            case R.id.vRaiseChildren:
                SpecialDoctorListActivityNew.start(getActivity(), 12);
                break;
            case R.id.VIP_Service:
                VipInfoActivity.start(getActivity());
                break;
            case R.id.depart_Service:
                VipCategoryActivity.start(getActivity());
                break;
            default:
                break;
        }
    }

    private void startOnlineChat() {
        // Opens the IM kit's chat screen for a fixed service contact; the cast requires the kit
        // instance to be a YWIMKit.
        EServiceContact serviceContact = new EServiceContact("24h在线医生", 159823913);
        startActivity(((YWIMKit) YWAPI.getIMKitInstance()).getChattingActivityIntent(serviceContact));
    }

    /**
     * Returns the same text as the header title.
     */
    @Override
    protected String getPageName() {
        return "在线医生";
    }


}
