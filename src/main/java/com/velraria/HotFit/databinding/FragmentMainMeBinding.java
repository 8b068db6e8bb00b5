/*
 * Binds the fragment_main_me layout to a LinearLayoutCompat root and seven typed child views,
 * including a CircleImageView from the circleimageview library and the app's own MyListView.
 * inflate creates the hierarchy and passes its root to bind, while bind can also take a root
 * inflated elsewhere. bind checks the seven IDs in order and throws a NullPointerException naming
 * the first one that is absent, so a returned binding always has every field set.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;
import com.velraria.HotFit.view.MyListView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMainMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleImageView civMainMeAvatar;

  @NonNull
  public final AppCompatImageView ivMainMeMsg;

  @NonNull
  public final AppCompatImageView ivMainMeSetting;

  /**
   * Typed as the app's MyListView, so the element with this ID must be that class or a subclass of
   * it; any other class there fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final MyListView lvMainMeSettings;

  @NonNull
  public final AppCompatImageView mePlaceholder;

  @NonNull
  public final LinearLayoutCompat personalInformation;

  @NonNull
  public final AppCompatTextView tvMainMeNickname;

  /**
   * Reached only from bind, after all seven non-null checks.
   */
  private FragmentMainMeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView civMainMeAvatar, @NonNull AppCompatImageView ivMainMeMsg,
      @NonNull AppCompatImageView ivMainMeSetting, @NonNull MyListView lvMainMeSettings,
      @NonNull AppCompatImageView mePlaceholder, @NonNull LinearLayoutCompat personalInformation,
      @NonNull AppCompatTextView tvMainMeNickname) {
    this.rootView = rootView;
    this.civMainMeAvatar = civMainMeAvatar;
    this.ivMainMeMsg = ivMainMeMsg;
    this.ivMainMeSetting = ivMainMeSetting;
    this.lvMainMeSettings = lvMainMeSettings;
    this.mePlaceholder = mePlaceholder;
    this.personalInformation = personalInformation;
    this.tvMainMeNickname = tvMainMeNickname;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflation pattern as the other bindings: the parent is used only for layout parameters,
    // and attachment is done by hand below so that the inflated root, not the parent, reaches
    // bind.
    View root = inflater.inflate(R.layout.fragment_main_me, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup jumps to the throw after the block, and the ID of that lookup is
    // still in id.
    missingId: {
      id = R.id.civ_main_me_avatar;
      CircleImageView civMainMeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civMainMeAvatar == null) {
        break missingId;
      }

      id = R.id.iv_main_me_msg;
      AppCompatImageView ivMainMeMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMeMsg == null) {
        break missingId;
      }

      id = R.id.iv_main_me_setting;
      AppCompatImageView ivMainMeSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMeSetting == null) {
        break missingId;
      }

      id = R.id.lv_main_me_settings;
      MyListView lvMainMeSettings = ViewBindings.findChildViewById(rootView, id);
      if (lvMainMeSettings == null) {
        break missingId;
      }

      id = R.id.me_placeholder;
      AppCompatImageView mePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (mePlaceholder == null) {
        break missingId;
      }

      id = R.id.personal_information;
      LinearLayoutCompat personalInformation = ViewBindings.findChildViewById(rootView, id);
      if (personalInformation == null) {
        break missingId;
      }

      id = R.id.tv_main_me_nickname;
      AppCompatTextView tvMainMeNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMeNickname == null) {
        break missingId;
      }

      // Cast after all lookups, so a root of another class throws ClassCastException here even
      // though every child was found.
      return new FragmentMainMeBinding((LinearLayoutCompat) rootView, civMainMeAvatar, ivMainMeMsg,
          ivMainMeSetting, lvMainMeSettings, mePlaceholder, personalInformation, tvMainMeNickname);
    }
    // Example: with only personal_information absent, the first five lookups pass, id holds
    // R.id.personal_information, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
