/*
 * Stand-in for ChatKit (com.stfalcon.chatkit), which no registry serves.
 * MessagesListAdapter: keeps the chat's messages, newest first (the start), with a day header
 * after the oldest message of each day, so that in the list's reversed layout each day's messages
 * sit under their date. Each message is shown by the holder that MessageHolders picks for it; a
 * message whose author id is the sender id given here is outgoing. Taps on a message go to the
 * click listener.
 */
package com.stfalcon.chatkit.messages;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnMessageClickListener<MESSAGE extends IMessage> {
        void onMessageClick(MESSAGE message);
    }

    private final String senderId;
    private final MessageHolders holders;
    private final ImageLoader imageLoader;
    private final List<MESSAGE> messages = new ArrayList<>();
    /** The rows: the messages, newest first, and a Date after each day's oldest message. */
    private final List<Object> items = new ArrayList<>();
    private OnMessageClickListener<MESSAGE> onMessageClickListener;
    private RecyclerView recyclerView;

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    public void setOnMessageClickListener(OnMessageClickListener<MESSAGE> listener) {
        onMessageClickListener = listener;
    }

    /** Adds the newest message; with scroll, the list moves to it. */
    public void addToStart(MESSAGE message, boolean scroll) {
        messages.add(0, message);
        rebuild();
        if (scroll && recyclerView != null) recyclerView.scrollToPosition(0);
    }

    /** Adds older messages after those held; reverse when they come oldest first. */
    public void addToEnd(List<MESSAGE> older, boolean reverse) {
        List<MESSAGE> copy = new ArrayList<>(older);
        if (reverse) Collections.reverse(copy);
        messages.addAll(copy);
        rebuild();
    }

    /** Replaces the held message with the same id and redraws it; false when none has it. */
    public boolean update(MESSAGE message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getId().equals(message.getId())) {
                messages.set(i, message);
                int row = indexOfMessage(message.getId());
                items.set(row, message);
                notifyItemChanged(row);
                return true;
            }
        }
        return false;
    }

    private int indexOfMessage(String id) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof IMessage && ((IMessage) item).getId().equals(id)) return i;
        }
        return -1;
    }

    private void rebuild() {
        items.clear();
        for (int i = 0; i < messages.size(); i++) {
            MESSAGE message = messages.get(i);
            items.add(message);
            if (i == messages.size() - 1 || !sameDay(message.getCreatedAt(), messages.get(i + 1).getCreatedAt())) {
                items.add(message.getCreatedAt());
            }
        }
        notifyDataSetChanged();
    }

    private static boolean sameDay(Date a, Date b) {
        Calendar first = Calendar.getInstance();
        first.setTime(a);
        Calendar second = Calendar.getInstance();
        second.setTime(b);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof Date) return MessageHolders.VIEW_TYPE_DATE_HEADER;
        return holders.getViewType((MESSAGE) item, senderId);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return holders.createViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (holder instanceof MessageHolders.DateHeaderViewHolder) {
            ((MessageHolders.DateHeaderViewHolder) holder).onBind((Date) item);
            return;
        }
        final MESSAGE message = (MESSAGE) item;
        MessageHolders.BaseMessageViewHolder<MESSAGE> messageHolder = (MessageHolders.BaseMessageViewHolder<MESSAGE>) holder;
        messageHolder.imageLoader = imageLoader;
        messageHolder.onBind(message);
        holder.itemView.setOnClickListener(v -> {
            if (onMessageClickListener != null) onMessageClickListener.onMessageClick(message);
        });
    }
}
