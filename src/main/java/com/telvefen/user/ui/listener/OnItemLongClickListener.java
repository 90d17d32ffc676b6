/*
 * Callback for a long press on a RecyclerView item, passing its holder, position and item view.
 */
package com.telvefen.user.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {

    void onItemLongClick(RecyclerView.ViewHolder viewHolder, int pos, View itemView);


}
