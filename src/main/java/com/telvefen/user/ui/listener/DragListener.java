/*
 * Two boolean callbacks: one for a delete state, one for a drag starting or stopping.
 */
package com.telvefen.user.ui.listener;

public interface DragListener {

       void deleteState(boolean isDelete);

       void dragState(boolean isStart);
    }
