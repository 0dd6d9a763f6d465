/*
 * Shows a swipeable membership card for the signed-in member and each family member, one page per
 * person. Setup first asks the server for the card configuration and, at the same time, refreshes
 * the member record. When the member request finishes, setupMemberInfo rebuilds the member list
 * and installs a new pager adapter. Each page takes its colours and logo from the configuration
 * stored in mContext, and shows either a barcode image or a button that opens the dynamic QR
 * screen. After a photo change returns OK, the member is fetched again, the host is notified and
 * the pages are rebuilt.
 */
package clubs.zerotwo.com.miclubapp.modelviewkt.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import clubs.zerotwo.com.miclubapp.ClubApplication
import clubs.zerotwo.com.miclubapp.R
import clubs.zerotwo.com.miclubapp.modelviewkt.cardmembersecurity.activity.CardDynamicQRActivity
import clubs.zerotwo.com.miclubapp.modelviewkt.dataApi.KTServerResponse
import clubs.zerotwo.com.miclubapp.modelviewkt.net.MiClubService
import clubs.zerotwo.com.miclubapp.modelviewkt.user.dataApi.CardMemberV5Configuration
import clubs.zerotwo.com.miclubapp.modelviewkt.user.dataApi.KTClubMember
import clubs.zerotwo.com.miclubapp.modelviewkt.user.repositories.UserRepository
import clubs.zerotwo.com.miclubapp.modelviewkt.wompi.dataApi.ResultCallBack
import clubs.zerotwo.com.miclubapp.utils.Utils
import clubs.zerotwo.com.miclubapp.view.ClubSimpleImageLoadingListener
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember

import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener
import com.squareup.picasso.Picasso

/**
 * Relies on KTBaseFragment for mContext, colorClub, urlLogo, options, showLoading and the
 * screen-width helper, so those must be ready before init runs.
 */
class ClubCardMemberV5Fragment : KTBaseFragment() {

    /**
     * Request code for the photo-change screen; onActivityResult only refreshes the member when
     * this code comes back.
     */
    private val CHANGE_PHOTO_PROFILE = 2

    /**
     * Replaced by getMemberData with the server copy, and replaced again in setupMemberInfo with
     * the copy held by mContext.
     */
    var member: ClubMember? = null
    /**
     * Set only in onAttach, and only when the host activity implements
     * OnFragmentInteractionListener.
     */
    var mlistener: OnFragmentInteractionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lateinit view fields must be bound before init, because init and the adapter read
        // them straight away.
        val view = inflater.inflate(R.layout.fragment_card_member_v5, container, false)

        this.parentLayout = view.findViewById(R.id.parentLayout)
        this.mServiceProgressView = view.findViewById(R.id.mServiceProgressView)
        this.viewPager = view.findViewById(R.id.viewPager)

        init()
        return view
    }

    fun init() {

        setParentViews(parentLayout)
        setMProgressView(mServiceProgressView)

        setupClubInfo()



        // getMemberData skips the network call when this is null, so a member with no stored info
        // never gets a card page.
        this.member = this.mContext?.getMemberInfo(null)

        // generalService is null until this line, and both getConfiguration and getMemberData
        // return early while it is null.
        this.generalService = UserRepository(MiClubService.create(this.activity), ClubApplication.getAndContext())

        getConfiguration()
    }

    /**
     * Fetches the member again and then runs onReadyMemberInfo. The callback runs at once if there
     * is no service or no member, and runs after the request when it fails or returns a response.
     * changePhoto only decides whether the host listener is told about the new data.
     */
    private fun getMemberData(changePhoto : Boolean, onReadyMemberInfo : () -> Unit) {

        if (generalService == null) {
            onReadyMemberInfo()
            return
        }

        if (this.member == null) {
            onReadyMemberInfo()
            return
        }

        this.showLoading(true)
        this.generalService?.getInfoMember(
            member!!.idMember,
            object : ResultCallBack<KTServerResponse<KTClubMember>> {
                override fun onResult(result: KTServerResponse<KTClubMember>) {
                    showLoading(false)
                    if (result.success) {
                        if (result.response == null) {
                            onReadyMemberInfo()
                            return
                        }
                        // Converts the server model into the ClubMember wrapper that the pager
                        // adapter uses.
                        member = result.response!!.toClubMember()
                        if (changePhoto && mlistener != null) {
                            mlistener?.onRefreshMemberInfo()
                        }

                        onReadyMemberInfo()
                    } else {
                        onReadyMemberInfo()
                    }
                }
            })
    }

    /**
     * Rebuilds the pager from the member and configuration cached in mContext. The list always
     * starts with the main member at index 0 and is followed by the family members in their stored
     * order. If the family list is null, the main member's card is shown alone.
     */
    private fun setupMemberInfo() {
        // Returns early when the fragment is detached, because an async callback can arrive after
        // that and the mContext reads below would have nothing to read from.
        if (!isAdded) return
        this.member = this.mContext!!.getMemberInfo(null)
        // Uses whatever configuration mContext holds right now, because the configuration request
        // and the member request can finish in either order.
        configuration = this.mContext!!.infoConfigurationCardMemberV5

        val me = this.member ?: return

        if (me.mFamilyMembers == null) {
            me.mFamilyMembers = ArrayList()
        }
        this.allMembers = ArrayList()

        // Index 0 is the main member, and instantiateItem relies on this to allow a photo change
        // only on the first page.
        allMembers!!.add(me)

        if (!me.mFamilyMembers.isEmpty()) {
            allMembers!!.addAll(me.mFamilyMembers)
        }

        // A new adapter is created on every call, so each refresh redraws all pages from the new
        // allMembers list.
        viewPager.adapter =
            CardMemberViewPagerAdapter(this.activity)

    }


    private var configuration: CardMemberV5Configuration? = null

    lateinit var viewPager: ViewPager
    lateinit var parentLayout: ViewGroup
    lateinit var mServiceProgressView: ProgressBar
    private var generalService: UserRepository? = null

    /**
     * Null until setupMemberInfo builds it, and getCount and instantiateItem dereference it.
     */
    private var allMembers: MutableList<ClubMember>? = null

    /**
     * Starts the configuration request and the member refresh together; the member call does not
     * wait for the configuration result.
     */
    private fun getConfiguration() {
        if (this.generalService == null) {
            return
        }

        this.showLoading(true)
        this.generalService?.getConfigurationCardMemberV5(object :
            ResultCallBack<KTServerResponse<CardMemberV5Configuration>> {
            override fun onResult(result: KTServerResponse<CardMemberV5Configuration>) {
                // Hides the loading indicator when the configuration result arrives, whether or
                // not the request succeeded.
                showLoading(false)
                if (result.success) {
                    if (result.response == null) {
                        return
                    }

                    this@ClubCardMemberV5Fragment.configuration = result.response

                    if (mContext != null) {
                        // Caches the configuration in mContext, which is where setupMemberInfo
                        // later reads it from.
                        mContext!!.writeConfigMemberCardV5(result.response!!)
                        // Rebuilds the pages when the member request finished first and they were
                        // built without this configuration.
                        if (allMembers != null) setupMemberInfo()
                    }
                }
            }
        })

        // changePhoto is false here, so a first load never calls onRefreshMemberInfo on the host.
        this.getMemberData(false){
            this.setupMemberInfo()
        }
    }

    /**
     * Opens the dynamic QR code screen for the given member
     *
     * @param familymember member whose code is generated
     */
    private fun showGenerateDynamicQR(familymember: ClubMember) {
        val i = Intent(this.activity, CardDynamicQRActivity::class.java)
        // The dynamic QR screen reads the member id under this extra key.
        i.putExtra("idUserGenerateCode", familymember.idMember)
        this.activity.startActivity(i)
    }

    /**
     * Esta funcion scala la razon del barcode del servidor para hacerlo verse mejor
     */

    fun scaleImagePercentBarCode(barCodeImage: View){
        // Reads the barcode width as a percentage of the screen width; if the setting is empty,
        // the view keeps its layout width.
        val textValue = this.mContext!!.qrSizePercent
        if (!TextUtils.isEmpty(textValue)) {
            // Falls back to 100 when the text does not parse, so a value like "abc" makes the
            // image as wide as the screen.
            var percentImage = 100.0
            try {
                percentImage = java.lang.Double.parseDouble(textValue!!)
            } catch (e: Exception) {

            }

            val params = barCodeImage.layoutParams
            // For example, a 1080 px screen with "80" gives 1080 × 80 / 100 = 864 px.
            params.width = (this.getWidthScreenPx().toDouble() * percentImage / 100).toInt()
            barCodeImage.layoutParams = params
        }
    }

    /**
     * Builds one card page for each entry in allMembers, using visualContext to inflate and to
     * read the page title.
     */
    inner class CardMemberViewPagerAdapter(private val visualContext: Context) : PagerAdapter() {
        override fun getCount(): Int {
            return allMembers!!.size
        }

        /**
         * Converts dp to pixels using the fragment's display metrics; a value of 8 dp at density
         * 2.0 gives 16 px.
         */
        fun dpToPx(dp: Int): Int {
            val displayMetrics = context!!.resources.displayMetrics
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                displayMetrics).toInt()
        }

        /**
         * Inflates a card, fills it from allMembers[position] and the current configuration, and
         * adds it to the pager container. Since the returned key is the view itself, destroyItem
         * and isViewFromObject can compare and remove it directly.
         */
        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val layout = LayoutInflater.from(visualContext).inflate(R.layout.item_card_member_v5, collection, false)

            val parentLayout: RelativeLayout? = layout.findViewById(R.id.parentLayout)
            val scrollView: ScrollView? = layout.findViewById(R.id.scrollView11)
            val contentLayout: ConstraintLayout? = layout.findViewById(R.id.contentLayout)
            val headerParent: RelativeLayout? = layout.findViewById(R.id.headerParent)
            val logoHeader: ImageView? = layout.findViewById(R.id.logoHeader)
            val imageBgTop: ImageView? = layout.findViewById(R.id.imageBgTop)
            val imageBgBottom: ImageView? = layout.findViewById(R.id.imageBgBottom)
            val photoImage: ImageView? = layout.findViewById(R.id.photoImage)
            val showgenerateQR: CardView? = layout.findViewById(R.id.showgenerateQR)
            val showgenerateQRText: TextView? = layout.findViewById(R.id.showgenerateQRText)
            val barCodeImage: ImageView? = layout.findViewById(R.id.barCodeImage)
            val relativeBarCodeContainer: RelativeLayout? = layout.findViewById(R.id.relativeBarCodeContainer)
            val memberName: TextView? = layout.findViewById(R.id.memberName)
            val memberType: TextView? = layout.findViewById(R.id.memberType)
            val memberCustomLabels: TextView? = layout.findViewById(R.id.memberCustomLabels)
            val memberRightNumber: TextView? = layout.findViewById(R.id.memberRightNumber)
            val progressBarCode: ProgressBar? = layout.findViewById(R.id.progressBarCode)
            val progressPhoto: ProgressBar? = layout.findViewById(R.id.progressPhoto)


            val member = allMembers!![position]

            // Each page captures its own member, so tapping the button opens the QR screen for
            // that person.
            showgenerateQR!!.setOnClickListener { showGenerateDynamicQR(member) }
            showgenerateQR.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorClub))
            showgenerateQRText!!.setTextColor(Color.WHITE)
            // Uses the member's own label through Utils.getStringText, and falls back to the
            // default string resource.
            showgenerateQRText.text = Utils.getStringText(getString(R.string.active_dynamic_qr), member.labelactiveSecurityQRCode)

            memberName!!.setTextColor(Color.BLACK)
            memberType!!.setTextColor(Color.WHITE)
            memberCustomLabels!!.setTextColor(Color.BLACK)
            memberRightNumber!!.setTextColor(Color.BLACK)

            // Uses #d9d9d9 to #5c5c5c when the configuration is missing or its colours are empty;
            // Color.parseColor throws if a configured value is not a valid colour.
            val initialColor = if (!configuration?.initialDegradeColor.isNullOrEmpty()) configuration?.initialDegradeColor.orEmpty() else "#d9d9d9"
            val finalColor = if (!configuration?.finalDegradeColor.isNullOrEmpty()) configuration?.finalDegradeColor.orEmpty() else "#5c5c5c"
            val parseStart = Color.parseColor(initialColor)
            val parseEnd = Color.parseColor(finalColor)

            imageBgTop!!.setBackground(GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(parseStart, parseEnd)))
            // The lower background uses the gradient's end colour so it continues the top gradient
            // with no visible seam.
            imageBgBottom!!.setBackgroundColor(Color.parseColor(finalColor))

            // Picks the logo in this order: the configured header logo, then the club urlLogo,
            // then the empty thumbnail.
            if (configuration?.headerLogoClub.isNullOrEmpty()) {
                if (!TextUtils.isEmpty(this@ClubCardMemberV5Fragment.urlLogo)) {
                    Picasso.with(this@ClubCardMemberV5Fragment.activity).load(this@ClubCardMemberV5Fragment.urlLogo).into(logoHeader)
                } else {
                    logoHeader!!.setImageDrawable(this@ClubCardMemberV5Fragment.resources.getDrawable(R.drawable.thumbail_empty))
                }
            } else {
                Picasso.with(this@ClubCardMemberV5Fragment.activity).load(configuration?.headerLogoClub).into(logoHeader)
            }

            // Only the first page, the main member, can open the photo-change screen.
            if (position == 0) {
                photoImage!!.setOnClickListener { this@ClubCardMemberV5Fragment.onClickChangePhoto() }
            }

            if (!TextUtils.isEmpty(member.photoUrl)) {
                ImageLoader.getInstance().displayImage(member.photoUrl, photoImage, this@ClubCardMemberV5Fragment.options,
                    ClubSimpleImageLoadingListener(progressPhoto!!))
            } else {
                // When there is no photo URL, the photo progress bar is hidden because no load
                // will ever finish it.
                progressPhoto!!.visibility = View.GONE
            }

            // When the dynamic QR code is active, the barcode area is hidden and the generate
            // button is shown; otherwise the button is hidden.
            if (Utils.checkShowServiceField(member.activeSecurityQRCode)) {
                relativeBarCodeContainer!!.visibility = View.GONE
                showgenerateQR.visibility = View.VISIBLE
            } else {
                relativeBarCodeContainer!!.visibility = View.VISIBLE
                showgenerateQR.visibility = View.GONE
                relativeBarCodeContainer.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorClub))
            }

            // Loads the barcode only in non-QR mode; without a barcode URL, the container and its
            // progress bar are hidden.
            if (!Utils.checkShowServiceField(member.activeSecurityQRCode)) {
                if (!TextUtils.isEmpty(member.barCodeUrl)) {
                    relativeBarCodeContainer!!.visibility = View.VISIBLE
                    ImageLoader.getInstance().displayImage(member.barCodeUrl, barCodeImage, this@ClubCardMemberV5Fragment.options, object : ImageLoadingListener {
                        override fun onLoadingStarted(imageUri: String, view: View) {

                        }

                        override fun onLoadingFailed(imageUri: String, view: View, failReason: FailReason) {
                            progressBarCode!!.visibility = View.GONE
                        }

                        override fun onLoadingComplete(imageUri: String, view: View, loadedImage: Bitmap) {
                            // Resizes the barcode only after the bitmap has loaded, using the
                            // qrSizePercent setting.
                            scaleImagePercentBarCode(view)
                            progressBarCode!!.visibility = View.GONE
                        }

                        override fun onLoadingCancelled(imageUri: String, view: View) {

                        }
                    })
                } else {
                    relativeBarCodeContainer!!.visibility = View.GONE
                    progressBarCode!!.visibility = View.GONE
                }
            }

            // Each text field is hidden when its value is empty, so the card layout closes up
            // around the missing data.
            if (!TextUtils.isEmpty(member.memberName)) {
                memberName.visibility = View.VISIBLE
                memberName.text = member.memberName
            } else {
                memberName.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(member.labelMemberType)) {
                memberType.visibility = View.VISIBLE
                memberType.text = member.labelMemberType
            } else {
                memberType.visibility = View.GONE
            }

            if(!TextUtils.isEmpty(member.number)){
                memberRightNumber.visibility = View.VISIBLE
                memberRightNumber.text = member.number
            }else{
                memberRightNumber.visibility = View.GONE
            }
            if (member.labelscustom != null && member.labelscustom.size > 0) {
                memberCustomLabels.visibility = View.VISIBLE
                // Each label ends with a newline, so ["A","B"] becomes "A\nB\n".
                var labels = ""
                for (label in member.labelscustom) {
                    labels += label + "\n"
                }
                memberCustomLabels.text = labels
            } else {
                memberCustomLabels.visibility = View.GONE
            }


            // The inflate call used attachToRoot false, so the page has to be added here before it
            // is returned.
            collection.addView(layout)
            return layout
        }


        /**
         * Removes the same view that instantiateItem added and returned as the page key.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * Identity comparison works because each page view is also its own key.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        /**
         * Every page gets the same title.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return visualContext.getString(R.string.title_section1)
        }
    }

    /**
     * The result comes back to onActivityResult under CHANGE_PHOTO_PROFILE.
     */
    private fun onClickChangePhoto() {
        startActivityForResult(Utils.getChangePhotoActivity(this.activity), CHANGE_PHOTO_PROFILE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Resets the base-class saved-state flag whenever a result comes back, before any refresh
        // is done.
        this.setMIsStateAlreadySaved(false)
        if (requestCode == CHANGE_PHOTO_PROFILE) {
            if(resultCode == Activity.RESULT_OK){
                // Passes changePhoto true, so the host is told through onRefreshMemberInfo before
                // the pages are rebuilt.
                this.getMemberData(true){
                    this.setupMemberInfo()
                }
            }
        }

    }

    /**
     * Uses the Activity overload of onAttach, and keeps the host as listener only when it
     * implements the interface.
     */
    override fun onAttach(context: Activity?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mlistener = context
        }

    }

    /**
     * Lets the host activity refresh its own member display after a photo change has been fetched
     * again.
     */
    interface OnFragmentInteractionListener {
        fun onRefreshMemberInfo()
    }

    companion object {


        /**
         * Returns a new fragment whose argument bundle is empty.
         */
        @JvmStatic
        fun newInstance(notiInfo: HashMap<String, Any?>?): ClubCardMemberV5Fragment =
            ClubCardMemberV5Fragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
