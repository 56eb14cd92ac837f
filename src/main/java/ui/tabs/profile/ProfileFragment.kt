/*
 * Shows a user's profile screen. load() takes the user id from the fragment arguments, or falls
 * back to the signed-in user from UserDao. It then initialises ProfileViewModel and wires the
 * binding, click handlers and LiveData observers. The user observer fills the title, the relation
 * state and up to four capshot previews, plus a "more" count for the rest. load() runs from
 * onResume, so all of this wiring is redone on every resume, and onStop asks the view model to cut
 * network calls tagged with this class name.
 */
package ui.tabs.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import api.Json.MoshiInstance
import com.google.firebase.crashlytics.FirebaseCrashlytics
import data.dao.UserDao
import data.model.capshot.Capshot
import data.model.user.utils.UserRelationType
import belvalia.capshot.R
import belvalia.capshot.databinding.ProfileFragmentBinding
import ui.editing.model.ContentIntent
import ui.main.MainActivity
import ui.main.model.Tab
import ui.tabs.conversations.chat.ChatEngine
import ui.tabs.mediacapture.streams.ContentCaptureFragment
import ui.tabs.profile.model.SocialTab
import ui.tabs.profile.model.SocialTabOptions
import ui.tabs.profile.settings.UserSettingsFragment
import ui.tabs.profile.social.SocialFragment
import ui.util.ScreenUtils
import ui.util.UiUtils
import ui.util.configs.BackStackEntryData
import ui.widgets.fragment.MainTabFragment
import util.GlideUtils
import util.MyGlideApp
import util.SOCIAL_TAB_ARGUMENT_KEY
import util.Utils
import util.exts.getJsonStringFromBundle
import util.exts.getStringSafe
import util.exts.getUserIdFromArguments
import util.exts.handleBaseUI
import util.exts.observeFinal
import util.exts.putContentIntentBundle
import util.exts.putJsonStringToBundle
import util.exts.putUserIdBundle
import util.exts.showMainFragment

class ProfileFragment : MainTabFragment() {

    /**
     * Set in onCreateView and used throughout load(), so load() must only run after the view
     * exists, as it does from onResume.
     */
    lateinit var binding: ProfileFragmentBinding
    /**
     * Stays null until load() finds a user id; the capshot helpers use safe calls, while the click
     * handlers rely on load() having set it.
     */
    private var profileViewModel: ProfileViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself;
        // setting lifecycleOwner lets LiveData expressions in the layout update the views.
        binding = DataBindingUtil.inflate(inflater, R.layout.profile_fragment, container, false)
        binding.lifecycleOwner = this
        ChatEngine.switchOff()
        return binding.root
    }

    fun load() {
        // Ids from the arguments take precedence; only when none is present is the signed-in
        // user's id used.
        var userId = getUserIdFromArguments()
        if (userId == null) {
            val me = UserDao.findMe()
            userId = me?.userId
        }
        // When neither source gives an id, the screen pops itself before any view model exists, so
        // profileViewModel stays null.
        if (userId == null) {
            activity!!.supportFragmentManager.popBackStack()
            return
        }
        // The provider is scoped to this fragment, so each resume gets the same view model
        // instance back and init runs on it again.
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        profileViewModel!!.init(userId)
        binding.viewModel = profileViewModel
        handleBaseUI(profileViewModel!!)
        binding.utils = UiUtils
        // Only on the signed-in user's own profile do the photo and the bio button open the user
        // update screen.
        if (profileViewModel!!.isMe) {
            binding.profileImageView.setOnClickListener {
                ScreenUtils.openUserUpdate(this@ProfileFragment.context!!)
            }
            binding.editBioBtn.setOnClickListener {
                ScreenUtils.openUserUpdate(this@ProfileFragment.context!!)
            }
        }
        binding.lastPreviewOverlay?.setOnClickListener {
            openViewCapshots()
        }
        profileViewModel!!.mutableUser.observeFinal(this, androidx.lifecycle.Observer {
            if (it == null) return@Observer

            if (UserDao.isMe(it.userId))
                binding.titleText.text = getStringSafe( R.string.your_profile)
            else
                binding.titleText.text = it.userName
            binding.relationType = UserRelationType.fromInt(it.relationTypeWithMe)


            // The previews use the list size, but the "more" text uses effNoOfCapshots; with an
            // empty list the observer returns early and the slots keep what they showed before.
            val capshots = it.capshots
            val noOfCapshots = capshots.size
            val effNoOfCapshots = it.effNoOfCapshots
            if (capshots.isEmpty()) return@Observer
            // Posting defers the fill to a later main-thread pass so pending layout can run first,
            // because handleLoadCapshot reads each preview's width and height.
            binding.root.post {
                {
                    if(capshots.isNotEmpty())
                        handleLoadCapshot(
                            capshots[0]!!,
                            binding.previewCapshot1
                        )
                    else
                        handleNoCapshot(binding.previewCapshot1)

                    // Slots two to four are filled only when the list is long enough; otherwise
                    // each is cleared through handleNoCapshot.
                    if(noOfCapshots > 1)
                    handleLoadCapshot(
                        capshots[1]!!,
                        binding.previewCapshot2
                    )
                    else
                        handleNoCapshot(binding.previewCapshot2)

                    if(noOfCapshots > 2)
                    handleLoadCapshot(
                        capshots[2]!!,
                        binding.previewCapshot3
                    )
                    else
                        handleNoCapshot(binding.previewCapshot3)

                    if(noOfCapshots > 3)
                    handleLoadCapshot(
                        capshots[3]!!,
                        binding.previewCapshot4
                    )
                    else
                        handleNoCapshot(binding.previewCapshot4)

                    // For example, effNoOfCapshots 10 gives moreNumber 6, formatted by
                    // getShortCount into R.string.more, and shows the overlay; 4 or fewer hides
                    // the overlay and blanks the text.
                    if(effNoOfCapshots > 4) {
                        val moreNumber = effNoOfCapshots - 4
                        val moreNumberStr = UiUtils.getShortCount(moreNumber)
                        binding.capshotsCountText.text = context?.getString(R.string.more, moreNumberStr)
                        binding.lastPreviewOverlay.visibility = View.VISIBLE
                    }
                    else {
                        binding.lastPreviewOverlay.visibility = View.GONE
                        binding.capshotsCountText.text = ""
                    }

                        }()
            }

        })

        // Settings replaces the profileOverlayFragment container and is added to the back stack,
        // so back returns to the profile.
        binding.userSettingsBtn?.setOnClickListener {
            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.profileOverlayFragment, UserSettingsFragment())
                .addToBackStack("javaClass")
                .commit()
        }
        profileViewModel!!.getOnRelationUpdated().observeFinal(this, Observer {
            if(it == null) return@Observer
            binding.relationType = it
        })


        // Copied to a val because a var captured by the lambdas below would lose its smart cast to
        // non-null.
        val thisUserId = userId
        binding.followersBtn.setOnClickListener {
            handleSocialTabChange(SocialTabOptions(thisUserId, SocialTab.Followers))
        }


        binding.followingBtn.setOnClickListener {
            handleSocialTabChange(SocialTabOptions(thisUserId, SocialTab.Following))
        }

        // An optional JSON config in the arguments is parsed into OpenProfileWithConfig; it is
        // null when the arguments carry no JSON string.
        val openProfileFromBundle = if(getJsonStringFromBundle() != null)
            MoshiInstance.getFromJson(
                OpenProfileWithConfig::class.java,
                getJsonStringFromBundle()!!
            ) else null

        binding.inviteFriendsBtn.setOnClickListener {
            (activity as MainActivity).showMainFragment(InviteContactsFragment())
        }

        val noOfColumn = 4
        // For example, a 1080 px screen with 16 px side and 8 px inter padding gives 1080 - 32 -
        // 24 = 1024, so each column is 256 px.
        val inBetweenPaddingsAndMargins = Utils.getDeviceScreenWidth() -
                2 * resources.getDimension(R.dimen.profile_capshot_side_padding) -
                3 * resources.getDimension(R.dimen.profile_capshot_inter_padding)
        val totalCapshotWidth = inBetweenPaddingsAndMargins / noOfColumn
        // The ratio is (9/16)/0.9 = 0.625, so a 256 px column gives a 409 px container height
        // after toInt.
        val capshotAspectRatio = (9/16F)/0.9F
        val capshotContainerHeight = totalCapshotWidth/capshotAspectRatio
        binding.previewCapshotsContainer.layoutParams?.height = capshotContainerHeight.toInt()
        // Clearing view-lifecycle observers first keeps repeated resumes from stacking more
        // refreshMe observers on the same LiveData.
        profileViewModel!!.mutableUser.removeObservers(viewLifecycleOwner)
        profileViewModel!!.mutableUser.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            (activity as MainActivity?)?.mainViewModel?.refreshMe()
        })

        binding.capshotsCountBtn.setOnClickListener {
           openViewCapshots()
        }
        // These calls must come after the listeners above are set, since callOnClick only runs an
        // existing listener; when both flags are true, only invite opens.
        if(openProfileFromBundle != null) {
            if (openProfileFromBundle.inviteFriends ?: false) {
                binding.inviteFriendsBtn.callOnClick()
            } else if(openProfileFromBundle.settings ?: false) {
                binding.userSettingsBtn.callOnClick()
            }
        }
        binding.backBtn.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        // removes config after load
        val bundle = arguments ?: Bundle()
        putJsonStringToBundle(null, bundle)
    }

    private fun areOverlaysThere(): Boolean = activity?.supportFragmentManager?.getBackStackEntryAt(
        (activity?.supportFragmentManager?.backStackEntryCount ?: 1) - 1
    )
        ?.name?.let {
        MoshiInstance.getFromJson(
            BackStackEntryData::class.java,
            it
        )
    }?.fragmentName != javaClass.name

    /**
     * Reached only from click listeners set in load(), after the view model has been created.
     */
    private fun openViewCapshots() {
        ScreenUtils.openUserCapshots(
            activity as MainActivity,
            profileViewModel!!.userId
        )
    }

    /**
     * On the signed-in user's own profile, an empty slot opens content capture with the
     * PostCreateContent intent; in every case its image is cleared.
     */
    fun handleNoCapshot(imageView: ImageView) {
        if (profileViewModel?.isMe == true) {
            imageView.setOnClickListener {
                val fragment: Fragment = ContentCaptureFragment()
                fragment.putContentIntentBundle(
                    ContentIntent.PostCreateContent
                )
                (activity as MainActivity).showMainFragment(fragment)
            }
        }
        imageView.setImageDrawable(null)
    }
    fun handleLoadCapshot(capshot: Capshot, imageView: ImageView) {
        // An invalid capshot is logged and reported through the view model, and the slot's image
        // and listener are left unchanged.
        if (!capshot.isValid()) {
            FirebaseCrashlytics.getInstance()
                .log("Failed to handleLoadCapshot, capshot is not valid")
            profileViewModel?.showErrorNotif("Could not view capshot")
            return
        }
        // The request is 200 px wide, with its height scaled to the view's shape: a 250x400 view
        // gives 200/(250/400) = 320 px.
        MyGlideApp.withLifeCycle(this)
            ?.load(capshot.image?.previewUrl)
            ?.centerCrop()
            ?.override(
                200,
                (200/(imageView.width.toFloat()/imageView.height)).toInt()
            )
            ?.apply(GlideUtils.getRoundedTransform(context, GlideUtils.RoundingMode.Normal))
            ?.into(imageView)
        // An IllegalStateException from openDedicated is caught, so it shows an error notice with
        // an empty message and is recorded to Crashlytics instead of crashing.
        imageView.setOnClickListener {
            try {
                ScreenUtils.openDedicated(
                    activity as MainActivity,
                    capshot.id
                )

            } catch (e: IllegalStateException) {
                profileViewModel?.showErrorNotif("")
                FirebaseCrashlytics.getInstance()
                    .recordException(e)
            }
        }
    }

    private fun handleSocialTabChange(tabOptionsVal: SocialTabOptions) {
        val socialBundle = Bundle()
        // The chosen tab is stored as a Serializable under SOCIAL_TAB_ARGUMENT_KEY;
        // putUserIdBundle then adds the user id to the same bundle before it becomes the
        // fragment's arguments.
        when (tabOptionsVal.socialTab) {
            SocialTab.Followers -> socialBundle.putSerializable(
                SOCIAL_TAB_ARGUMENT_KEY,
                SocialTab.Followers
            )
            SocialTab.Following -> socialBundle.putSerializable(
                SOCIAL_TAB_ARGUMENT_KEY,
                SocialTab.Following
            )
        }
        val socialFragment = SocialFragment()
        socialFragment.putUserIdBundle(tabOptionsVal.userId, socialBundle)
        socialFragment.arguments = socialBundle
        (activity!! as MainActivity).showMainFragment(socialFragment)
    }

    override fun onResume() {
        super.onResume()
        // load() must run first because isMe comes from the view model it creates; if load() left
        // the view model null, the main tabs are hidden.
        load()
        if (profileViewModel?.isMe == true) {
            setTabUi(Tab.Profile)
            showMainTabs()
        } else
            hideMainTabs()
    }

    override fun onStop() {
        super.onStop()
        // The class name is passed as the tag that identifies which network calls to cut.
        profileViewModel?.cutNetworkCalls(javaClass.name)
    }
}
