/*
 * Builds the summary dialog the host sees when a broadcast ends. It shows the name, avatar, time,
 * heart count and member count from the fragment arguments, read as strings. It makes no network
 * call, and either button dismisses the dialog and finishes the host activity.
 */
package com.white.med.live_room.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.white.med.R;
import com.white.med.util.GlideUtil;

/**
 * 主播端关播时展示的数据 Dialog
 */
public class FinishDetailDialogFragment extends DialogFragment {


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDetailDialog  = new Dialog(getActivity(), R.style.TransparentDialog);
        mDetailDialog.setContentView(R.layout.dialog_publish_detail);
        // The dialog cannot be closed with back or an outside tap, so leaving always goes through
        // one of the two buttons.
        mDetailDialog.setCancelable(false);
        // btn_logout and anchor_btn_cancel do the same thing, closing the dialog and then
        // finishing the activity.
        TextView continueCurrent = mDetailDialog.findViewById(R.id.btn_logout);
        continueCurrent.setOnClickListener(v -> {
            mDetailDialog.dismiss();
            getActivity().finish();
        });
        TextView okBtn = mDetailDialog.findViewById(R.id.anchor_btn_cancel);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDetailDialog.dismiss();
                getActivity().finish();
            }
        });
        TextView name = mDetailDialog.findViewById(R.id.name_tv);
        RoundedImageView head = mDetailDialog.findViewById(R.id.head_iv);
        TextView time = mDetailDialog.findViewById(R.id.time_tv);
        TextView admires = mDetailDialog.findViewById(R.id.tv_admires);
        TextView members = mDetailDialog.findViewById(R.id.tv_members);

        // A missing or non-string argument gives null here, which shows as empty text.
        name.setText(getArguments().getString("name"));
        GlideUtil.getInstance().setPic(getContext(), getArguments().getString("head_url"), head ,null);
        time.setText(getArguments().getString("time"));
        admires.setText(getArguments().getString("heartCount"));
        members.setText(getArguments().getString("totalMemberCount"));


        return mDetailDialog;
    }
}
