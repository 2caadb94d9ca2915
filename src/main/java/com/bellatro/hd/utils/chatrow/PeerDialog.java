/*
 * Shows a list with one name for each Peer in the "Peers" argument. Tapping an item starts
 * ChatActivity with that Peer's id as the "PeerId" extra and then closes the dialog. Arguments
 * must be set before the dialog is created.
 */
package com.bellatro.hd.utils.chatrow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.bellatro.hd.ui.activity.ChatActivity;
import com.moor.imkf.model.entity.Peer;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one of several customer-service groups ("Peers" argument, a List of Peer)
 * and opens the chat with it.
 */
public class PeerDialog extends DialogFragment {

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<Peer> peers = (List<Peer>) getArguments().getSerializable("Peers");
        // A missing list gives an empty dialog with no items instead of a crash.
        final List<Peer> list = peers == null ? new ArrayList<Peer>() : peers;
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getName();
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("选择客服")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        // which indexes names, which were built in list order, so it picks the
                        // matching Peer.
                        intent.putExtra("PeerId", list.get(which).getId());
                        startActivity(intent);
                        dismiss();
                    }
                })
                .create();
    }
}
