/*
 * Shows the robot's pictures by placing a PictureFragment in robot_photo_container and passing it
 * the device id from the launching intent. The activity adds no behaviour of its own beyond the
 * toolbar setup.
 */
package com.teldatro.lib_robot.ui.activity

import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ActivityRobotPhotoBinding
import com.teldatro.lib_robot.iview.IRobotPhotoView
import com.teldatro.lib_robot.presenter.RobotPhotoPresenter
import com.teldatro.lib_robot.ui.fragment.PictureFragment
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity

class RobotPhotoActivity :
    BaseMvpBindingActivity<IRobotPhotoView, RobotPhotoPresenter, ActivityRobotPhotoBinding>(),
    IRobotPhotoView {

    private lateinit var pictureFragment: PictureFragment

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true).init()

        title = getString(R.string.robot_play_pic)
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)

        pictureFragment = PictureFragment().also {
            it.arguments = Bundle().also {
                // The intent's DEVICE_ID is forwarded as ROBOT_ID, and is -200 when the extra is
                // absent.
                it.putInt("ROBOT_ID", intent.getIntExtra("DEVICE_ID", -200))
            }
        }

        // Using replace leaves only this fragment in the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.robot_photo_container, pictureFragment).commit()
    }

    override fun createPresenter(): RobotPhotoPresenter = RobotPhotoPresenter()

    override fun addEvents() {

    }

    override fun dealClickAction(v: View?) {

    }
}
