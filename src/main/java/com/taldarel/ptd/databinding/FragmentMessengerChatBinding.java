/*
 * Declares the views of the messenger chat screen as final fields and holds the chat view model
 * for a subclass to bind. Callers reach the binding through the static inflate and bind methods.
 * These resolve fragment_messenger_chat through ViewDataBinding and hand back the layout's binding
 * typed as this base; the subclass's setViewModel decides what the model drives.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.taldarel.ptd.R;

import taldarel.application.messages.chat.MessengerChatViewModel;
import taldarel.shared.ui.LoadingOverlay;
import taldarel.shared.ui.UploadingOverlay;

/**
 * Data-binding base for fragment_messenger_chat. A subclass supplies setViewModel and the bind
 * logic. The fields hold the layout's views, fixed at construction.
 */
public abstract class FragmentMessengerChatBinding extends ViewDataBinding {
  @NonNull
  public final MessagesList chatListView;

  @NonNull
  public final ConstraintLayout frameLayout10;

  @NonNull
  public final MessageInput input;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UploadingOverlay uploadingOverlay;

  @Bindable
  protected MessengerChatViewModel mViewModel;

  /**
   * Stores the views once. The local field count tells ViewDataBinding how many observable fields
   * the subclass may register.
   */
  protected FragmentMessengerChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MessagesList chatListView, ConstraintLayout frameLayout10,
      MessageInput input, LoadingOverlay loadingOverlay, Toolbar toolbar,
      UploadingOverlay uploadingOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatListView = chatListView;
    this.frameLayout10 = frameLayout10;
    this.input = input;
    this.loadingOverlay = loadingOverlay;
    this.toolbar = toolbar;
    this.uploadingOverlay = uploadingOverlay;
  }

  public abstract void setViewModel(@Nullable MessengerChatViewModel viewModel);

  @Nullable
  public MessengerChatViewModel getViewModel() {
    // Returns mViewModel, which is null until it is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentMessengerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set through DataBindingUtil.setDefaultComponent, or null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessengerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root view is added to root at once; with false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentMessengerChatBinding>inflateInternal(inflater, R.layout.fragment_messenger_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessengerChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessengerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container until the caller
    // adds it.
    return ViewDataBinding.<FragmentMessengerChatBinding>inflateInternal(inflater, R.layout.fragment_messenger_chat, null, false, component);
  }

  @NonNull
  public static FragmentMessengerChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessengerChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_messenger_chat tree for the binding to be built.
    return (FragmentMessengerChatBinding)bind(component, view, R.layout.fragment_messenger_chat);
  }
}
