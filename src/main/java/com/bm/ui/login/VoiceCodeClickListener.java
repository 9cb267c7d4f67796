package com.bm.ui.login;

import android.view.View;

/**
 * Click listener behind the voice code link in the hint text: each click goes through
 * callOnGuideDismissed to onGuideDismissed, which asks the presenter for a code over the VOICE
 * channel; buildHintText creates one per rebuild.
 */
final class VoiceCodeClickListener implements View.OnClickListener {
    private final RegisterActivity activity;

    private VoiceCodeClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    private static View.OnClickListener createDefault(RegisterActivity activity) {
        return new VoiceCodeClickListener(activity);
    }

    public static View.OnClickListener create(RegisterActivity activity) {
        return new VoiceCodeClickListener(activity);
    }

    @Override
    public void onClick(final View v) {
        RegisterActivity.callOnGuideDismissed(activity, v);
    }
}
