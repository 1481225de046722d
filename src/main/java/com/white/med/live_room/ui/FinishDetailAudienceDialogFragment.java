/*
 * Builds the summary dialog a viewer sees when a live broadcast ends. It fills the host's name,
 * avatar, time, heart count and member count from the fragment arguments, so those must be set
 * before the dialog is created. The follow button toggles through a network call, and the
 * followType field keeps the current state between taps. Tapping the avatar opens the details
 * screen, and the cancel button closes the dialog and finishes the host activity.
 */
package com.white.med.live_room.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.white.med.R;
import com.white.med.net.BaseData;
import com.white.med.net.BaseSubscribe;
import com.white.med.net.RetrofitUtil;
import com.white.med.net.RxUtil;
import com.white.med.ui.activity.doctor_details.DoctorDetailsActivity;
import com.white.med.util.GlideUtil;
import com.white.med.util.SPUtils;

/**
 * 观众端关播时展示的数据 Dialog
 */
public class FinishDetailAudienceDialogFragment extends DialogFragment {



    /**
     * Follow state, where "1" means followed and any other value, including null, means not
     * followed; it is rewritten after each successful toggle.
     */
    String followType;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDetailDialog  = new Dialog(getActivity(), R.style.TransparentDialog);
        mDetailDialog.setContentView(R.layout.dialog_publish_detail_new);
        // Back presses and outside taps do not close the dialog, so the cancel button is the only
        // way out and it also ends the activity.
        mDetailDialog.setCancelable(false);
        Button attention = mDetailDialog.findViewById(R.id.attention_btn);
        TextView name = mDetailDialog.findViewById(R.id.name_tv);
        RoundedImageView head = mDetailDialog.findViewById(R.id.head_iv);
        TextView time = mDetailDialog.findViewById(R.id.time_tv);
        TextView admires = mDetailDialog.findViewById(R.id.tv_admires);
        TextView members = mDetailDialog.findViewById(R.id.tv_members);

        // Every value is read with getString, so counts such as heartCount must be stored as
        // strings; a missing key or a non-string value yields null and the view shows empty text.
        name.setText(getArguments().getString("name"));
        GlideUtil.getInstance().setPic(getContext(), getArguments().getString("head_url"), head ,null);
        time.setText(getArguments().getString("time"));
        admires.setText(getArguments().getString("heartCount"));
        members.setText(getArguments().getString("totalMemberCount"));
        followType = getArguments().getString("follow");
        String id = getArguments().getString("id");
        // Example: follow "1" gives the translucent white background with "已关注", while "2" or null
        // gives the blue background with "+关注".
        attention.setBackgroundResource(TextUtils.equals(followType,"1")?R.drawable.bg_layout_title_white_tran20:R.drawable.bg_blue_corner10);
        attention.setText(TextUtils.equals(followType,"1")?"已关注":"+关注");
        // The lambda reads the followType field at click time, so a second tap after a successful
        // toggle sends the flipped state.
        attention.setOnClickListener(v -> {
            usersCollect(attention,id,followType);
        });
        head.setOnClickListener(v -> {
            DoctorDetailsActivity.Companion.start(getContext(), id, false);
        });
        TextView okBtn = mDetailDialog.findViewById(R.id.anchor_btn_cancel);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDetailDialog.dismiss();
                getActivity().finish();
            }
        });
        return mDetailDialog;
    }
    /**
     * 收藏接口调用
     */
    private void usersCollect(Button attention,String id,String follow) {
        RetrofitUtil.getInstance().getRetrofitApi().usersCollect(SPUtils.getToken(getContext()),id)
                .compose(RxUtil.compose())
                .subscribe(new BaseSubscribe<BaseData>(getContext()) {
                    @Override
                    protected void onSuccess(BaseData baseData) {
                        // If the request fails, onSuccess is not reached and the button keeps its
                        // old state.
                        if (TextUtils.equals(follow,"1")){
                            followType="2";
                            attention.setBackgroundResource(R.drawable.bg_blue_corner10);
                            attention.setText("+关注");
                        }else {
                            followType="1";
                            attention.setBackgroundResource(R.drawable.bg_layout_title_white_tran20);
                            attention.setText("已关注");
                        }
                    }
                });
    }
}
