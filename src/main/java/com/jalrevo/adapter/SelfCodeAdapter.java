/*
 * Feeds a RecyclerView with SelfCodeBean rows, each an EditText with scan and delete icons, and
 * passes icon taps to an OnClickItemListener by adapter position. Edits go from the watcher set up
 * once per holder into the bean at that holder's current position, so getList returns the trimmed
 * text as typed. Duplicate checks all run through findAgain. isAgain only asks whether its result
 * is empty, while notiAgainList keeps the result in againCodes for onBindViewHolder to paint.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.holder.ItemSelfCodeViewHolder;
import com.jalrevo.module.SelfCodeBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Editable auxiliary barcodes of a product. Each row's text is written back into its bean as it
 * is typed; the scan and delete icons report the row's position. Codes found twice are shown in
 * red after notiAgainList.
 */
public class SelfCodeAdapter extends RecyclerView.Adapter<ItemSelfCodeViewHolder> {

    private final Context activity;
    private List<SelfCodeBean> list;
    private final OnClickItemListener listener;
    /**
     * Codes drawn in red, read on every bind. notiAgainList replaces the whole set, so it stays as
     * it is when codes change until that method is called again.
     */
    private final Set<String> againCodes = new HashSet<>();

    public SelfCodeAdapter(Context activity, List<SelfCodeBean> list, OnClickItemListener listener) {
        this.activity = activity;
        // A null list becomes an empty one, so getItemCount, the loops and addNotifyDataChange
        // never meet null.
        this.list = list == null ? new ArrayList<>() : list;
        this.listener = listener;
    }

    @Override
    public ItemSelfCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSelfCodeViewHolder holder = new ItemSelfCodeViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_self_code, parent, false));
        // Attaching the watcher here rather than in each bind stops recycled holders from
        // gathering several watchers. It finds its row through getAdapterPosition at edit time.
        holder.et_self_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int position = holder.getAdapterPosition();
                // Skips edits made while the holder has no adapter position, and positions past
                // the end of a shorter list set by setList.
                if (position != RecyclerView.NO_POSITION && position < list.size()) {
                    list.get(position).setCode(s.toString().trim());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemSelfCodeViewHolder holder, int position) {
        SelfCodeBean bean = list.get(position);
        String code = bean.getCode() == null ? "" : bean.getCode();
        // Setting text only when it differs stops the watcher from writing back an unchanged value
        // and keeps the cursor in place when a row is rebound after typing.
        if (!code.equals(holder.et_self_code.getText().toString())) {
            holder.et_self_code.setText(code);
        }
        // Matching is on the whole code. With againCodes {"123"}, a row holding "123" turns red
        // and "1234" stays black.
        holder.et_self_code.setTextColor(againCodes.contains(code) ? Color.RED : Color.BLACK);
        holder.ll_item.setBackgroundColor(bean.isSelect() ? Color.parseColor("#DDE6F5") : Color.WHITE);
        // A selected row asks for focus on every bind, so each notify that rebinds it pulls the
        // cursor back to its field.
        if (bean.isSelect()) {
            holder.et_self_code.requestFocus();
        }
        // Position is read at click time rather than taken from the bind argument, so the callback
        // gets the current row after inserts or deletes. It can be NO_POSITION (-1) if the row is
        // tapped while being removed.
        holder.iv_delete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeletClick(holder.getAdapterPosition());
            }
        });
        holder.iv_scan.setOnClickListener(v -> {
            if (listener != null) {
                listener.onScanClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<SelfCodeBean> getList() {
        return list;
    }

    public void setList(List<SelfCodeBean> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * Clears the selection mark of every row.
     */
    public void setFailseSelect() {
        for (SelfCodeBean bean : list) {
            bean.setSelect(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Only the new last slot is notified, so existing rows keep their holders and the text typed
     * into them.
     */
    public void addNotifyDataChange(SelfCodeBean bean) {
        list.add(bean);
        notifyItemInserted(list.size() - 1);
    }

    /**
     * True when a non-blank code of the list appears twice in it, or is one of usedCodes (the
     * codes the server reports as taken).
     */
    public boolean isAgain(List<SelfCodeBean> codes, List<String> usedCodes) {
        return !findAgain(codes, usedCodes).isEmpty();
    }

    /**
     * Marks the repeated codes in red.
     */
    public void notiAgainList(List<SelfCodeBean> codes, List<String> usedCodes) {
        // Clearing first means codes that are no longer repeated go back to black on the rebind
        // that follows.
        againCodes.clear();
        againCodes.addAll(findAgain(codes, usedCodes));
        notifyDataSetChanged();
    }

    /**
     * seen records first sightings. A code enters again on its second sighting, or whenever
     * usedCodes holds it. Example: codes A, B, A with usedCodes [B] gives {A, B}, and codes A with
     * one blank gives an empty set.
     */
    private static Set<String> findAgain(List<SelfCodeBean> codes, List<String> usedCodes) {
        Set<String> seen = new HashSet<>();
        Set<String> again = new HashSet<>();
        if (codes != null) {
            for (SelfCodeBean bean : codes) {
                String code = bean.getCode();
                // Blank codes are skipped, so several empty rows never count as repeats. The
                // checks below compare the code as stored, untrimmed.
                if (code == null || code.trim().isEmpty()) {
                    continue;
                }
                // seen.add returns false for a code already added, which is what marks the second
                // and later copies.
                if (!seen.add(code) || (usedCodes != null && usedCodes.contains(code))) {
                    again.add(code);
                }
            }
        }
        return again;
    }

    /**
     * Both callbacks receive getAdapterPosition, which can be RecyclerView.NO_POSITION.
     */
    public interface OnClickItemListener {
        void onDeletClick(int positoin);

        void onScanClick(int posoton);
    }
}
