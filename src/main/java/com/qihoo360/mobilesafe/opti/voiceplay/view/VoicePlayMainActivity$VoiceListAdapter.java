/*
 * Builds each voice row in code as a horizontal LinearLayout with a check box and a text view.
 * Binding reads edit mode from the activity and flags from the item; a tap goes to onItemClick,
 * which in edit mode toggles the row through the presenter and otherwise pauses playback and may
 * start this item through the activity's play helper.
 */
package com.qihoo360.mobilesafe.opti.voiceplay.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qihoo.cleandroid.sdk.utils.FormatUtils;

import java.util.List;

import zenletra.VoiceItem;

/**
 * One row a voice file: check box (edit mode), name and size; a playing row is tinted. A tap
 * checks the row in edit mode, else plays or stops its voice.
 */
public class VoicePlayMainActivity$VoiceListAdapter extends RecyclerView.Adapter<VoicePlayMainActivity$VoiceListAdapter.Holder> {
    private final VoicePlayMainActivity activity;
    private final Context context;
    /**
     * Kept by reference, not copied; changes elsewhere appear after a notify.
     */
    private final List<VoiceItem> items;

    public VoicePlayMainActivity$VoiceListAdapter(VoicePlayMainActivity activity, Context context, List<VoiceItem> items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new LinearLayout(context));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VoiceItem item = items.get(position);
        boolean editing = VoicePlayMainActivity.isEditing(activity);
        holder.checkBox.setVisibility(editing ? View.VISIBLE : View.GONE);
        // Set on every bind because rows are reused and would keep another item's state.
        holder.checkBox.setChecked(item.checked);
        holder.textView.setText(item.name + "  " + FormatUtils.formatTrashSize(item.size));
        holder.itemView.setBackgroundColor(item.playing ? 0xFFC8E6C9 : 0xFFFFFFFF);
        // Position is read at click time; it is -1 once the row has left the adapter.
        holder.itemView.setOnClickListener(v -> onItemClick(holder.getAdapterPosition()));
    }

    private void onItemClick(int position) {
        if (position < 0 || VoicePlayMainActivity.isBusy(activity)) {
            return;
        }
        if (VoicePlayMainActivity.isEditing(activity)) {
            VoicePlayMainActivity.getPresenter(activity).toggleItem(position);
            return;
        }
        VoiceItem item = items.get(position);
        // Only an item not playing before the tap is started; the pause runs either way.
        boolean play = !item.playing;
        VoicePlayMainActivity.getPresenter(activity).pause();
        if (play) {
            // playing keeps play's result, so a failed start leaves it false; on completion it is
            // cleared and the list redrawn.
            item.playing = activity.playHelper.play(item.path, mp -> {
                item.playing = false;
                notifyDataSetChanged();
            });
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView textView;

        Holder(LinearLayout row) {
            super(row);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Padding is in raw pixels, not dp.
            row.setPadding(24, 24, 24, 24);
            checkBox = new CheckBox(row.getContext());
            // Not clickable, so taps reach the row and the check mark comes only from the item on
            // bind.
            checkBox.setClickable(false);
            textView = new TextView(row.getContext());
            textView.setTextColor(0xFF222222);
            row.addView(checkBox);
            row.addView(textView);
        }
    }
}
