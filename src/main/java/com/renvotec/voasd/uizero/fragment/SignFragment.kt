/*
 * Runs a sign-making editor screen built around one BeautifyImageView. Four tabs, and a matching
 * four-item edit menu, switch an integer mode between adding coloured text (1), picking a sticker
 * from SuckActivity (2), setting a background from a list, a gallery pick or a solid colour (3),
 * and cropping through a child SignCropFragment (4). The mode is shared state that the colour
 * picker reads to decide whether a chosen colour becomes text or a background. A separate
 * four-item scale menu calls applyRatio, which resets the canvas container rlall to full width and
 * then reshapes it to an aspect ratio on its next pre-draw pass. Saving asks for storage
 * permission and calls showAd, and the image is written in onAdClosed, with its path recorded in a
 * PictureModel.
 */
package com.renvotec.voasd.uizero.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvotec.voasd.uizero.activity.SuckActivity
import com.renvotec.voasd.uizero.ad.AdFragment
import com.renvotec.voasd.uizero.adapter.BackgroundAdapter
import com.renvotec.voasd.uizero.adapter.ColorAdapter
import com.renvotec.voasd.uizero.adapter.MenuIconAdapter
import com.renvotec.voasd.uizero.base.BaseFragment
import com.renvotec.voasd.uizero.decoration.SpaceItemDecoration
import com.renvotec.voasd.uizero.entity.PictureModel
import com.renvotec.voasd.uizero.data.IconRepository
import com.renvotec.voasd.uizero.view.BeautifyImageView
import com.renvotec.voasd.uizero.view.ColorPickerDialog
import com.lh.sucaiojdqwe.R
import com.muzhi.camerasdk.library.utils.PhotoUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.quexin.pickmedialib.ImageUtils
import com.quexin.pickmedialib.MediaModel
import com.quexin.pickmedialib.MediaPickContract
import com.quexin.pickmedialib.MediaPickerParameter
import com.quexin.pickmedialib.util.PermissionUtils
import com.yyx.beautifylib.view.CropImageView
import org.jetbrains.anko.b
import java.util.ArrayList

/**
 * Extends AdFragment, whose showAd call and onAdClosed override below carry the save flow.
 */
class SignFragment:AdFragment() {

    /**
     * Created on the first crop-tab or crop-menu click and reused afterwards, so the child
     * fragment is added once and only shown again on later clicks.
     */
    private var cropFragment: SignCropFragment? = null
    /**
     * Holds 1 for text, 2 for sticker, 3 for background and 4 for crop. It starts at 1, which is
     * also what the tab click at the end of bindTabClicks sets.
     */
    private var mode = 1

    /**
     * Registered in init. Until then it is null, which the qib_pics listener tolerates through its
     * safe call.
     */
    private var pickLauncher: ActivityResultLauncher<MediaPickerParameter>? = null
    /**
     * Assigned in init for rv_scale; it is only dereferenced inside its own click listener, after
     * assignment.
     */
    private var scaleAdapter: MenuIconAdapter?=null
    private var editAdapter:MenuIconAdapter?=null

    /**
     * The child fragment last shown in fl_picture_edit; showFragment hides it when a different
     * fragment is shown.
     */
    private var currentFragment: BaseFragment? = null

    /**
     * Replaces the canvas image with the first background, resets rlall to full width, and for
     * types 1 to 7 registers a one-shot pre-draw listener that reshapes rlall. Sizes use integer
     * division on the measured width, so results are truncated.
     */
    private fun applyRatio(type:Int){
        // Loads the default background first, so every ratio change replaces whatever image was
        // showing with IconRepository.getBackgrounds()[0].
        var bitmap= ImageUtils.drawableToBitmap(
            mActivity.getDrawable(
                IconRepository.getBackgrounds()[0]
            )
        )
        requireView().findViewById<BeautifyImageView>(R.id.biv_picture_edit).setImage(bitmap)
        // Each ratio starts from the full width, so one that narrowed rlall doesn't shrink the next.
        requireView().findViewById<RelativeLayout>(R.id.rlall).also {
            it.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.requestLayout()
        }
        // Any type outside 1 to 7 matches no branch, so only the width reset and the background
        // reload happen.
        when (type){
            1->{
                // rlall's width is only known after layout, so the resize waits for the pre-draw
                // pass. The listener removes itself on its first call so that it runs once per
                // applyRatio, and returning true lets that frame draw.
                val mPreDrawListener = object :  ViewTreeObserver.OnPreDrawListener{

                    override fun onPreDraw(): Boolean {
                        requireView().findViewById<RelativeLayout>(R.id.rlall)
                            .also {
                                it.viewTreeObserver.removeOnPreDrawListener(this)
                                val lps = it.layoutParams
                                lps.let { lps ->
                                    lps.height = it.width
                                    it.layoutParams = lps
                                }
                            }
                        return true
                    }
                }
                requireView().findViewById<RelativeLayout>(R.id.rlall).viewTreeObserver.addOnPreDrawListener(mPreDrawListener)
            }
            2->{
                val mPreDrawListener = object :  ViewTreeObserver.OnPreDrawListener{

                    override fun onPreDraw(): Boolean {
                        requireView().findViewById<RelativeLayout>(R.id.rlall)
                            .also {
                                requireView().findViewById<RelativeLayout>(R.id.rlall).viewTreeObserver.removeOnPreDrawListener(this)
                                val lps = it.layoutParams
                                lps.let { lps ->
                                    if (it.width / 2 * 3 > requireView().findViewById<RelativeLayout>(R.id.rlall).height) {
                                        lps.width = it.width / 3 * 2
                                    } else {
                                        lps.height = it.width / 2 * 3
                                    }
                                    it.layoutParams = lps
                                }
                            }
                        return true
                    }
                }
                requireView().findViewById<RelativeLayout>(R.id.rlall).viewTreeObserver.addOnPreDrawListener(mPreDrawListener)
            }
            3->{
                val mPreDrawListener = object :  ViewTreeObserver.OnPreDrawListener{

                    override fun onPreDraw(): Boolean {
                        requireView().findViewById<RelativeLayout>(R.id.rlall)
                            .also {
                                it.viewTreeObserver.removeOnPreDrawListener(this)
                                val lps = it.layoutParams
                                lps.let { lps ->
                                    if (it.width / 3 * 4 > requireView().findViewById<RelativeLayout>(R.id.rlall).height) {
                                        lps.width = it.width / 4 * 3
                                    } else {
                                        lps.height = it.width / 3 * 4
                                    }
                                    it.layoutParams = lps
                                }
                            }
                        return true
                    }
                }
                requireView().findViewById<RelativeLayout>(R.id.rlall).viewTreeObserver.addOnPreDrawListener(mPreDrawListener)
            }
            4->{
                val mPreDrawListener = object :  ViewTreeObserver.OnPreDrawListener{

                    override fun onPreDraw(): Boolean {
                        requireView().findViewById<RelativeLayout>(R.id.rlall)
                            .also {
                                it.viewTreeObserver.removeOnPreDrawListener(this)
                                val lps = it.layoutParams
                                lps.let { lps ->
                                    if (it.width / 9 * 16 > requireView().findViewById<RelativeLayout>(R.id.rlall).height) {
                                        lps.width = it.width / 16 * 9
                                    } else {
                                        lps.height = it.width / 9 * 16
                                    }
                                    it.layoutParams = lps
                                }
                            }
                        return true
                    }
                }
                requireView().findViewById<RelativeLayout>(R.id.rlall).viewTreeObserver.addOnPreDrawListener(mPreDrawListener)
            }
            5->{
                val mPreDrawListener = object :  ViewTreeObserver.OnPreDrawListener{

                    override fun onPreDraw(): Boolean {
                        requireView().findViewById<RelativeLayout>(R.id.rlall)
                            .also {
                                it.viewTreeObserver.removeOnPreDrawListener(this)
                                val lps = it.layoutParams
                                lps.let { lps ->
                                    if (it.width / 3 * 2 > requireView().findViewById<RelativeLayout>(R.id.rlall).height) {
                                        lps.width = it.width / 2 * 3
                                    } else {
                                        lps.height = it.width / 3 * 2
                                    }
                                    it.layoutParams = lps
                                }
                            }
                        return true
                    }
                }
                requireView().findViewById<RelativeLayout>(R.id.rlall).viewTreeObserver.addOnPreDrawListener(mPreDrawListener)
            }
            6->{
                val mPreDrawListener = object :  ViewTreeObserver.OnPreDrawListener{

                    override fun onPreDraw(): Boolean {
                        requireView().findViewById<RelativeLayout>(R.id.rlall)
                            .also {
                                it.viewTreeObserver.removeOnPreDrawListener(this)
                                val lps = it.layoutParams
                                lps.let { lps ->
                                    if (it.width / 4 * 3 > requireView().findViewById<RelativeLayout>(R.id.rlall).height) {
                                        lps.width = it.width / 3 * 4
                                    } else {
                                        lps.height = it.width / 4 * 3
                                    }
                                    lps.height = it.width / 4 * 3
                                    it.layoutParams = lps
                                }
                            }
                        return true
                    }
                }
                requireView().findViewById<RelativeLayout>(R.id.rlall).viewTreeObserver.addOnPreDrawListener(mPreDrawListener)
            }
            7->{
                val mPreDrawListener = object :  ViewTreeObserver.OnPreDrawListener{

                    override fun onPreDraw(): Boolean {
                        requireView().findViewById<RelativeLayout>(R.id.rlall)
                            .also {
                                it.viewTreeObserver.removeOnPreDrawListener(this)
                                val lps = it.layoutParams
                                lps.let { lps ->
                                    lps.height = it.width / 16 * 9
                                    it.layoutParams = lps
                                }
                            }
                        return true
                    }
                }
                requireView().findViewById<RelativeLayout>(R.id.rlall).viewTreeObserver.addOnPreDrawListener(mPreDrawListener)
            }
        }
        // Reload the default background shortly after the layout has been resized
        Thread(object :Runnable{
            override fun run() {
                // The worker thread only hands the work back to the main thread, where the
                // drawable is decoded. setImage then waits a further 100 ms on the image view's
                // queue, which gives the pre-draw resize time to run first.
                mActivity.runOnUiThread(object : Runnable {
                    override fun run() {
                        var pic: Bitmap?
                        pic = ImageUtils.drawableToBitmap(mActivity.getDrawable(IconRepository.getBackgrounds()[0]))
                        requireView().findViewById<BeautifyImageView>(R.id.biv_picture_edit).also {
                            it.postDelayed(object : Runnable {
                                override fun run() {
                                    requireView().findViewById<BeautifyImageView>(R.id.biv_picture_edit).setImage(pic)
                                    // Clears the local reference once the bitmap has been handed
                                    // to the view.
                                    pic = null
                                }
                            }, 100)
                        }
                    }
                })
            }
        }).start()

    }
    /**
     * Wires the four tool tabs. Each sets mode, the visibility of qib_pics, qib_color and
     * rv_background, and the selected icon. The editAdapter cases in init repeat these steps, so
     * the two must be changed together.
     */
    private fun bindTabClicks(){
        requireView().findViewById<QMUIAlphaTextView>(R.id.cb_picture_edit1)
            .setOnClickListener {
                // Closes any open crop panel and turns crop off before switching. Only the crop
                // tab skips this, because it opens that panel.
                hidePictureEdit()
                mode = 1
                requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_pics).visibility = View.GONE
                requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_color).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rv_background).visibility = View.VISIBLE
                var drawable1: Drawable = resources.getDrawable(R.mipmap.ic_wzs)
                drawable1.setBounds(0, 0, drawable1.minimumWidth,
                    drawable1.minimumHeight)
                updateTabStyle(requireView().findViewById(R.id.cb_picture_edit1), drawable1)
                // Swaps rv_background's adapter to colours, and each colour tap opens the text
                // dialog.
                showColorList()
            }
        requireView().findViewById<QMUIAlphaTextView>(R.id.cb_picture_edit2)
            .setOnClickListener {
                hidePictureEdit()
                requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_pics).visibility = View.GONE
                requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_color).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rv_background).visibility = View.GONE
                mode=2
                var drawable1: Drawable = resources.getDrawable(R.mipmap.ic_scs)
                drawable1.setBounds(0, 0, drawable1.minimumWidth,
                    drawable1.minimumHeight)
                updateTabStyle(requireView().findViewById(R.id.cb_picture_edit2), drawable1)
                // Drawing and cropping are turned off while the sticker activity is open. Its
                // result returns through onActivityResult with request code 200.
                requireView().findViewById<BeautifyImageView>(R.id.biv_picture_edit).setDrawEnabled(false)
                requireView().findViewById<BeautifyImageView>(R.id.biv_picture_edit).setCropEnabled(false)
                var intent= Intent(mActivity,
                    SuckActivity::class.java)
                intent.putExtra("flagtype",2)
                startActivityForResult(intent,200)
            }
        requireView().findViewById<QMUIAlphaTextView>(R.id.cb_picture_edit3)
            .setOnClickListener {
                hidePictureEdit()
                requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_pics).visibility = View.VISIBLE
                requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_color).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rv_background).visibility = View.VISIBLE
                mode = 3
                var drawable1: Drawable = resources.getDrawable(R.mipmap.ic_bgs)
                drawable1.setBounds(0, 0, drawable1.minimumWidth,
                    drawable1.minimumHeight)
                updateTabStyle(requireView().findViewById(R.id.cb_picture_edit3), drawable1)
                // Swaps rv_background's adapter to background thumbnails.
                showBackgroundList()
            }
        requireView().findViewById<QMUIAlphaTextView>(R.id.cb_picture_edit4)
            .setOnClickListener {
                requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_pics).visibility = View.GONE
                requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_color).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rv_background).visibility = View.GONE
                mode = 4
                var drawable1: Drawable = resources.getDrawable(R.mipmap.ic_cjs)
                drawable1.setBounds(0, 0, drawable1.minimumWidth,
                    drawable1.minimumHeight)
                updateTabStyle(requireView().findViewById(R.id.cb_picture_edit4), drawable1)
                if (cropFragment == null) {
                    cropFragment = SignCropFragment(this)
                }
                // Shows the crop panel before crop is enabled on the image view.
                showFragment(cropFragment!!)

                requireView().findViewById<BeautifyImageView>(R.id.biv_picture_edit).setDrawEnabled(false)
                requireView().findViewById<BeautifyImageView>(R.id.biv_picture_edit).setCropEnabled(true)
            }
        // Selects the first tab at startup, so the screen opens in mode 1 with the colour list
        // showing.
        requireView().findViewById<QMUIAlphaTextView>(R.id.cb_picture_edit1).performClick()
    }

    /**
     * Adds f to fl_picture_edit the first time and only shows it on later calls. It hides a
     * different fragment that was shown before and records f as current.
     */
    private fun showFragment(f: BaseFragment) {
        println("updateFragment: $f")
        val ft = childFragmentManager.beginTransaction()
        // Checking isAdded keeps the same fragment instance from being added to the container
        // twice.
        if (f.isAdded) {
            ft.show(f)
        } else {
            ft.add(R.id.fl_picture_edit, f)
        }
        // Hide the previously shown fragment
        if (null != currentFragment && currentFragment != f) {
            ft.hide(currentFragment!!)
        }
        currentFragment = f
        // The transaction is committed now, so a second call finds f added. fl_picture_edit becomes
        // visible 100 ms later, if the view is still there.
        ft.commitNow()
        requireView().findViewById<FrameLayout>(R.id.fl_picture_edit).postDelayed({
            view?.findViewById<FrameLayout>(R.id.fl_picture_edit)?.visibility = View.VISIBLE
        }, 100L)
    }
    /**
     * onActivityResult passes an entry taken from IconRepository.getStickers.
     */
    fun addSticker(sticker: Int){
        requireView().findViewById<BeautifyImageView>(R.id.biv_picture_edit).addSticker(sticker)
    }
    /**
     * Hides the crop panel and turns crop off. It also clears the selected state of the third tab.
     */
    fun hidePictureEdit() {
        requireView().findViewById<FrameLayout>(R.id.fl_picture_edit).visibility = View.GONE
        requireView().findViewById<BeautifyImageView>(R.id.biv_picture_edit).setCropEnabled(false)
        requireView().findViewById<QMUIAlphaTextView>(R.id.cb_picture_edit3).isSelected = false
    }

    /**
     * Closes the panel and turns crop off before cropImage is applied to the image view.
     */
    fun confirmCrop(){
        hidePictureEdit()
        requireView().findViewById<BeautifyImageView>(R.id.biv_picture_edit).cropImage()

    }
    /**
     * The colour picker reads this to choose between adding text (1) and filling the background
     * (3).
     */
    fun getMode():Int{
        return mode
    }

    /**
     * Forwards the crop mode straight to the image view.
     */
    fun setCropMode(mode: CropImageView.CropMode){
        requireView().findViewById<BeautifyImageView>(R.id.biv_picture_edit).setCropMode(mode)
    }

    /**
     * Used by the edit menu in init; the tab listeners assign the field directly.
     */
    fun setMode(mode:Int){
        this.mode = mode
    }
    /**
     * Builds a new BackgroundAdapter on each call and attaches it to rv_background as a horizontal
     * list.
     */
    fun showBackgroundList(){
        var picAdapter= BackgroundAdapter(IconRepository.getBackgroundIcons())
        requireView().findViewById<RecyclerView>(R.id.rv_background)
                .also {
                    it.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
                    it.adapter = picAdapter
                }
        // The click position indexes getBackgrounds while the list shows getBackgroundIcons, so
        // the two lists must line up entry for entry. The adapter is then told which position is
        // selected.
        picAdapter.setOnItemClickListener { adapter, view, position ->
            var bitmap= ImageUtils.drawableToBitmap(mActivity.getDrawable(IconRepository.getBackgrounds()[position]))
            requireView().findViewById<BeautifyImageView>(R.id.biv_picture_edit).setImage(bitmap)
            picAdapter.setPosition(position)
        }
    }
    /**
     * Restyles all four tabs as unselected, then restyles the given tab with the given drawable.
     * The chosen tab's calls come last, so they override the reset.
     */
    fun updateTabStyle(view: QMUIAlphaTextView, drawable: Drawable) {
        b.a(requireView().findViewById<QMUIAlphaTextView>(R.id.cb_picture_edit1), R.color.hbtvu)
        b.a(requireView().findViewById<QMUIAlphaTextView>(R.id.cb_picture_edit2), R.color.hbtvu)
        b.a(requireView().findViewById<QMUIAlphaTextView>(R.id.cb_picture_edit3), R.color.hbtvu)
        b.a(requireView().findViewById<QMUIAlphaTextView>(R.id.cb_picture_edit4), R.color.hbtvu)
        // Reset every tab to its unselected icon, sized like the first one
        var drawable1: Drawable = resources.getDrawable(R.mipmap.ic_wzu)
        drawable1.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
        requireView().findViewById<QMUIAlphaTextView>(R.id.cb_picture_edit1)
            .setCompoundDrawables(null, drawable1, null, null)
        var drawable2: Drawable = resources.getDrawable(R.mipmap.ic_scu)
        // Every unselected icon takes its bounds from drawable1, not from its own size.
        drawable2.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
        requireView().findViewById<QMUIAlphaTextView>(R.id.cb_picture_edit2)
            .setCompoundDrawables(null, drawable2, null, null)
        var drawable3: Drawable = resources.getDrawable(R.mipmap.ic_bju)
        drawable3.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
        requireView().findViewById<QMUIAlphaTextView>(R.id.cb_picture_edit3)
            .setCompoundDrawables(null, drawable3, null, null)
        var drawable4: Drawable = resources.getDrawable(R.mipmap.ic_cju)
        drawable4.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
        requireView().findViewById<QMUIAlphaTextView>(R.id.cb_picture_edit4)
            .setCompoundDrawables(null, drawable4, null, null)
        // The passed drawable keeps the bounds its caller set, which is its own minimum size in
        // every caller here.
        view.setCompoundDrawables(
            null,
            drawable,
            null, null
        )
        b.a(view, R.color.hbtv)
    }
    /**
     * Builds a new ColorAdapter each time. The same getColors list feeds both the adapter and the
     * click handler, which resolves the colour resource at the tapped position.
     */
    fun showColorList(){
        var colorAdapter= ColorAdapter(IconRepository.getColors())
        requireView().findViewById<RecyclerView>(R.id.rv_background)
                .also {
                    it.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
                    it.adapter = colorAdapter
                }
        colorAdapter.setOnItemClickListener { adapter, view, position ->
            colorAdapter.setPosition(position)
            // getColors holds colour resource ids, so getColor turns the entry into the ARGB int
            // that addText takes.
            var color=resources.getColor(IconRepository.getColors()[position])
            showTextInputDialog(color)
        }
    }
    /**
     * Opens a single-line text dialog. Confirming adds the trimmed text to the canvas in the given
     * colour, and cancelling just dismisses it.
     */
    fun showTextInputDialog(color:Int) {
        QMUIDialog.EditTextDialogBuilder(mActivity).apply {
            setPlaceholder("请输入内容")
            setInputType(InputType.TYPE_CLASS_TEXT)
            addAction("取消") { dialog, _ -> dialog.dismiss() }
            addAction("确定", object : QMUIDialogAction.ActionListener {
                override fun onClick(dialog: QMUIDialog, index: Int) {
                    val text = editText.text.toString()
                    val trimmed = text.trim()
                    // Empty or whitespace-only input keeps the dialog open and shows a toast
                    // instead of adding text.
                    if (trimmed.isNotEmpty()) {
                        requireView().findViewById<BeautifyImageView>(R.id.biv_picture_edit).addText(trimmed, color)
                        dialog.dismiss()
                    } else {
                        Toast.makeText(mActivity, "请输入内容", Toast.LENGTH_SHORT).show()
                    }
                }

            })

        }.show()
    }
    /**
     * Opens the colour picker with colora4 preselected. What happens with the chosen colour
     * depends on the mode at the moment of selection.
     */
    fun showColorPicker(){
        val dialog = ColorPickerDialog()
        dialog.setDefaultColorRes(R.color.colora4)
        dialog.setOnColorSelectedListener( object :ColorPickerDialog.OnColorSelectedListener{
            override fun onColorSelected(color: Int) {
                // Modes 2 and 4 match no branch, so a colour picked in those modes is ignored.
                when(getMode()){
                    1->{
                        showTextInputDialog(color)
                    }
                    3->{
                        // The background becomes a fixed 800×800 bitmap in a single colour, using
                        // RGB_565, which has no alpha channel.
                        val colorBitmap: Bitmap = Bitmap.createBitmap(
                            800, 800, Bitmap.Config.RGB_565
                        )
                        colorBitmap.eraseColor(color)
                        requireView().findViewById<BeautifyImageView>(R.id.biv_picture_edit).setImage(colorBitmap)
                    }
                }
            }

        })
        dialog.show(childFragmentManager, "color_picker")
    }
    /**
     * Four icons for the four-column rv_scale grid; position 0 to 3 maps to applyRatio types 1 to
     * 4.
     */
    private var scaleIcons = arrayOf(
        R.mipmap.scale_type01,
        R.mipmap.scale_type02,
        R.mipmap.scale_type03,
        R.mipmap.scale_type04)

    /**
     * Four icons for rv_edit; positions 0 to 3 repeat the four tab actions in the same order.
     */
    private var editIcons = arrayOf(
        R.mipmap.edit_menu01,
        R.mipmap.edit_menu02,
        R.mipmap.edit_menu03,
        R.mipmap.edit_menu04)
    override fun getLayoutId() = R.layout.fragment_sign

    /**
     * Wires the tabs first, because bindTabClicks ends by clicking tab 1. It then applies the
     * square ratio, then sets up saving, the colour and gallery buttons, the picker result and
     * both menus.
     */
    override fun init() {
        super.init()
        bindTabClicks()
        applyRatio(1)
        requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_save).setOnClickListener {
            // The save button itself writes nothing. Once permission is granted it calls showAd,
            // and the file is written in onAdClosed.
            PermissionUtils.requestPermissions(
                mActivity,
                getString(R.string.permission_storage),
                object : PermissionUtils.PermissionListener {
                    override fun onGranted() {
                        showAd()
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_color).setOnClickListener {
            showColorPicker()
        }

        requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_pics).setOnClickListener {
            // Asks the picker for pictures with request code 1, which the result callback below
            // checks for.
            pickLauncher?.launch(MediaPickerParameter().apply {
                picture()
                requestCode(1)
            })
        }

        pickLauncher = registerForActivityResult(MediaPickContract()) {
            // Results are used only if a pick was made and the request code is 1.
            if (it.isPicker && it.requestCode == 1) {
                // Only the first selected item is used, and it is cast to MediaModel for its path.
                val photoPath = (it.resultData[0] as MediaModel).path
                var bitmap= PhotoUtils.getBitmap(photoPath)
                requireView().findViewById<BeautifyImageView>(R.id.biv_picture_edit).setImage(bitmap)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_scale).also {
            it.layoutManager = GridLayoutManager(mActivity, 4)
            it.addItemDecoration(
                SpaceItemDecoration(
                        4,
                        QMUIDisplayHelper.dp2px(mContext, 0),
                        QMUIDisplayHelper.dp2px(mContext, 25)
                    )
            )
            scaleAdapter= MenuIconAdapter(ArrayList(scaleIcons.asList()))
            it.adapter = scaleAdapter
            scaleAdapter!!.setOnItemClickListener { _, _, position ->
                scaleAdapter!!.setSelectedPosition(position)
                // Maps the grid position to a ratio type one higher, so only types 1 to 4 are
                // requested from here.
                when(position){
                    0->{
                        applyRatio(1)
                    }
                    1->{
                        applyRatio(2)
                    }
                    2->{
                        applyRatio(3)
                    }
                    3->{
                        applyRatio(4)
                    }
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_edit).also {
            it.layoutManager = GridLayoutManager(mActivity, 4)
            it.addItemDecoration(
                SpaceItemDecoration(
                        4,
                        QMUIDisplayHelper.dp2px(mContext, 0),
                        QMUIDisplayHelper.dp2px(mContext, 25)
                    )
            )
            editAdapter= MenuIconAdapter(ArrayList(editIcons.asList()))
            it.adapter = editAdapter
            editAdapter!!.setOnItemClickListener { _, _, position ->
                editAdapter!!.setSelectedPosition(position)
                // Each case repeats the click handler of the matching tab in bindTabClicks, using
                // setMode instead of a direct assignment.
                when(position){
                    0->{
                        hidePictureEdit()
                        setMode(1)
                        requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_pics).visibility = View.GONE
                        requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_color).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rv_background).visibility = View.VISIBLE
                        var drawable1: Drawable = resources.getDrawable(R.mipmap.ic_wzs)
                        drawable1.setBounds(0, 0, drawable1.minimumWidth,
                            drawable1.minimumHeight)
                        updateTabStyle(requireView().findViewById(R.id.cb_picture_edit1), drawable1)
                        showColorList()
                    }
                    1->{
                        hidePictureEdit()
                        requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_pics).visibility = View.GONE
                        requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_color).visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.rv_background).visibility = View.GONE
                        setMode(2)
                        var drawable1: Drawable = resources.getDrawable(R.mipmap.ic_scs)
                        drawable1.setBounds(0, 0, drawable1.minimumWidth,
                            drawable1.minimumHeight)
                        updateTabStyle(requireView().findViewById(R.id.cb_picture_edit2), drawable1)
                        requireView().findViewById<BeautifyImageView>(R.id.biv_picture_edit).setDrawEnabled(false)
                        requireView().findViewById<BeautifyImageView>(R.id.biv_picture_edit).setCropEnabled(false)
                        var intent= Intent(mActivity,
                            SuckActivity::class.java)
                        intent.putExtra("flagtype",2)
                        startActivityForResult(intent,200)
                    }
                    2->{
                        hidePictureEdit()
                        requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_pics).visibility = View.VISIBLE
                        requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_color).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rv_background).visibility = View.VISIBLE
                        setMode(3)
                        var drawable1: Drawable = resources.getDrawable(R.mipmap.ic_bgs)
                        drawable1.setBounds(0, 0, drawable1.minimumWidth,
                            drawable1.minimumHeight)
                        updateTabStyle(requireView().findViewById(R.id.cb_picture_edit3), drawable1)
                        showBackgroundList()
                    }
                    3->{
                        requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_pics).visibility = View.GONE
                        requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_color).visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.rv_background).visibility = View.GONE
                        setMode(4)
                        var drawable1: Drawable = resources.getDrawable(R.mipmap.ic_cjs)
                        drawable1.setBounds(0, 0, drawable1.minimumWidth,
                            drawable1.minimumHeight)
                        updateTabStyle(requireView().findViewById(R.id.cb_picture_edit4), drawable1)
                        if (cropFragment == null) {
                            cropFragment = SignCropFragment(this)
                        }
                        showFragment(cropFragment!!)

                        requireView().findViewById<BeautifyImageView>(R.id.biv_picture_edit).setDrawEnabled(false)
                        requireView().findViewById<BeautifyImageView>(R.id.biv_picture_edit).setCropEnabled(true)
                    }
                }
            }
        }
    }

    /**
     * Does the actual save. It sets save mode and turns crop off, gets the saved path from
     * saveImage, stores it in a PictureModel and confirms with a toast.
     */
    override fun onAdClosed() {
        super.onAdClosed()
        // Posting to qib_save's queue runs the save after the current main-thread work finishes.
        requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_save).post {
            requireView().findViewById<BeautifyImageView>(R.id.biv_picture_edit).setSaveMode(true)
            requireView().findViewById<BeautifyImageView>(R.id.biv_picture_edit).setCropEnabled(false)
            var path= requireView().findViewById<BeautifyImageView>(R.id.biv_picture_edit).saveImage()
            var model= PictureModel()
            model.setPath(path)
            // The path is recorded even though no check on the result of saveImage is made here.
            model.save()
            Toast.makeText(mActivity,"保存成功！",Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Handles the result of the sticker activity started with request code 200.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or data-less result is ignored.
        if (requestCode==200&&resultCode== Activity.RESULT_OK&&data!=null){
            var stickerIndex= data.getIntExtra("flag",0)
            // "pos" picks the sticker group and "flag" the index within it. Either extra defaults
            // to 0 when it is missing.
            var stickers= IconRepository.getStickers(data.getIntExtra("pos",0))
            addSticker(stickers[stickerIndex])
        }
    }

}
