/*
 * Runs a compass and geological-occurrence screen from the accelerometer, magnetic field, pressure
 * and orientation sensors. onResume registers the listeners and onPause, onStop and onDestroy
 * unregister them; the lock button calls these methods directly to freeze or resume readings. Each
 * sensor event stores its values, then onSensorChanged derives a smoothed heading, level angles,
 * dip and dip direction. It rotates the dial and needle with short linear animations and writes
 * azimuth and quadrant occurrence text. Altitude and pressure come from the barometer or, without
 * one, from altitude pushed in through the companion locationChangeBlock.
 */
package com.th.bimdatas.app.tools.compass.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.th.bimdatas.R
import com.th.bimdatas.app.tools.compass.util.GeologicalUtil
import com.th.bimdatas.extension.decimalFormat
import com.th.bimdatas.extension.le_slideIn
import com.th.bimdatas.extension.le_slideOut
import com.th.bimdatas.themvp.presenter.ActivityPresenter
import com.th.bimdatas.utils.CopyButtonLibrary
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

class CompassActivity:ActivityPresenter<CompassDelegate>(),SensorEventListener {
    companion object{
        /**
         * Set in onResume only when the device has no pressure sensor; it captures this activity,
         * and a caller that passes null gets a toast instead of new values.
         */
        var locationChangeBlock: ((altitude:Double?) -> Unit)? = null
        /**
         * Same value as Activity.RESULT_OK, so callers that check for an OK result accept it.
         */
        const val COMPASS_ACTIVITY_BACK = -1
    }

    /**
     * While true, onResume returns before registering any listener, which freezes all readings.
     */
    private var misLocked = false
    /**
     * Taken from the launching intent's isForm extra; it enables returning the chosen text to the
     * caller.
     */
    private var isForm = false

    private lateinit var mSensorManager: SensorManager

    // 加速度传感器
    private var mAccSensor: Sensor? = null
    // 磁场传感器
    private var mMagSensor: Sensor? = null
    // 气压传感器
    private var mPressureSensor: Sensor? = null
    // 方向传感器
    private var mOrientationSensor: Sensor? = null

    /**
     * Each array is replaced by a copy of event.values, so later events can't change a stored
     * reading.
     */
    private var mAccValues = FloatArray(3)//加速度
    private var mMagValues = FloatArray(3)//磁力
    private var mPressureValue = FloatArray(3)//气压
    private var mOrientationValue = FloatArray(3)//方向传感器

    /**
     * Rotation matrix, plus azimuth, pitch and roll in radians; both are refilled on every sensor
     * event.
     */
    private val r = FloatArray(9)
    private val mValues = FloatArray(3)

    private var mHasLocationPermission = false

    // 指北针指向的角度值
    private var mCompassNumber: Double = 0.0

    // 罗盘指针旋转动画
    private  var animation : ObjectAnimator? = null

    //是否校准
    private var isCalibration: Boolean = false

    //上一次传感器精度变化时间
    private var cStartTime: Long = 0

    // 地平仪透视图指北针的变化位置
    private var fromDegrees = 0f
    /**
     * Dial rotation already applied and the next target, in degrees.
     */
    private var toDegrees = 0f

    // 走向的变化
    private var fromDegreesPoint = 0f
    /**
     * Needle rotation already applied and the next target, in degrees.
     */
    private var toDegreesPoint = 0f

    /**
     * 测向的结果(RAD * 180 / PI)
     */
    private var inclination = 0.0 //倾角

    /**
     * 测向的结果(RAD * 180 / PI)
     */
    private var tendency = 0.0//倾向

    /**
     * Reads the intent extras and wires the two occurrence fields; sensors are registered later in
     * onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        isForm = intent?.getBooleanExtra("isForm", false) ?: false
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mHasLocationPermission = intent.getBooleanExtra("hasLocationPermission", false)
        initTopBar()
        //检测监听
        //检测方位角监听
        viewDelegate.mBinding.compassAzimuthOccurrence.onClick {
            val tv = it
            CopyButtonLibrary(applicationContext, tv as TextView).init("罗盘方位角产状")
            // In form mode the tap also returns the tapped text to the caller and closes the
            // screen.
            if (isForm) backPressed((tv as TextView).text.toString())
        }
        //检测象限角监听
        viewDelegate.mBinding.compassQuadrantOccurrence.onClick {
            val tv = it
            CopyButtonLibrary(applicationContext, tv as TextView).init("指南针象限产状")
            if (isForm) backPressed((tv as TextView).text.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // 注册传感器监听者
        if (misLocked) return
        // Restarts the 60-second window in which onAccuracyChanged shows the calibration prompt.
        cStartTime = System.currentTimeMillis()
        mAccSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        mMagSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        mPressureSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE)
        mOrientationSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)

        if (mAccSensor != null) {
            mSensorManager.registerListener(this, mAccSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
        if (mMagSensor != null) {
            mSensorManager.registerListener(this, mMagSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
        if (mPressureSensor != null) {
            mSensorManager.registerListener(
                this,
                mPressureSensor,
                SensorManager.SENSOR_DELAY_NORMAL.toInt()
            )
        } else {
            // 无气压传感器时，由外部传入的海拔更新海拔与气压显示
            locationChangeBlock = { altitude ->
                if (altitude != null) {
                    viewDelegate.mBinding.compassAltitude.text = getString(
                        R.string.compass_altitude_content,
                        altitude.decimalFormat("0.##")
                    )
                    viewDelegate.mBinding.compassPressure.text = getString(
                        R.string.compass_pressure_content,
                        calculatePressure(altitude)
                    )
                } else {
                    Toast.makeText(this, getString(R.string.compass_no_content_tip2), Toast.LENGTH_SHORT).show()
                }
            }
        }
        if (mOrientationSensor != null) {
            mSensorManager.registerListener(this, mOrientationSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    /**
     * 返回其他界面时携带数据
     */
    private fun backPressed(data: String) {
        // The text travels under the data extra with result code COMPASS_ACTIVITY_BACK.
        setResult(COMPASS_ACTIVITY_BACK, Intent().putExtra("data",data))
        onBackPressed()
    }

    override fun onPause() {
        mSensorManager.unregisterListener(this)
        super.onPause()
    }

    override fun onStop() {
        mSensorManager.unregisterListener(this)
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        animation?.cancel()
        mSensorManager.unregisterListener(this)
    }
    //初始化Toolbar
    private fun initTopBar(){
        viewDelegate.mBinding.compassTopBar.addLeftBackImageButton().setOnClickListener {
            onBackPressed()
        }
        viewDelegate.mBinding.compassTopBar.setTitle(getString(R.string.compass_topBar_title))
        viewDelegate.mBinding.compassTopBar.addRightTextButton(R.string.compass_topBar_right_btn_lock,R.id.topbar_right_change_button).setOnClickListener {
            // Locking calls onPause, which unregisters the sensors; unlocking calls onResume,
            // which now passes the misLocked check and registers them again.
            misLocked = !misLocked
            val btn = (it as Button)
            if (misLocked) {
                btn.text = getString(R.string.compass_topBar_right_btn_unlock)
                onPause()
            } else {
                btn.text = getString(R.string.compass_topBar_right_btn_lock)
                onResume()
            }
        }
        // 返回其他界面的确认按钮
        if(isForm){
            // Confirm returns the azimuth occurrence text, not the quadrant one.
            viewDelegate.mBinding.compassTopBar.addRightTextButton("确认",QMUIViewHelper.generateViewId()).onClick {
                val data = viewDelegate.mBinding.compassAzimuthOccurrence.text.toString()
                backPressed(data)
            }
        }
    }


    /**
     * Every event, of any sensor type, recomputes the heading, level, dial and occurrences from
     * the latest stored arrays, so zero accelerometer and magnetic readings are used until both
     * sensors have reported.
     */
    override fun onSensorChanged(event: SensorEvent) {
        val type = event.sensor.type

        when (type) {
            Sensor.TYPE_ACCELEROMETER -> {
                mAccValues = event.values.clone()
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                mMagValues = event.values.clone()
            }
            Sensor.TYPE_ORIENTATION -> {
                mOrientationValue = event.values.clone()
            }
            Sensor.TYPE_PRESSURE -> {
                mPressureValue = event.values.clone()
                // The barometer reads hPa; the altitude follows from it, and the pressure shows in kPa.
                viewDelegate.mBinding.compassAltitude.text = getString(R.string.compass_altitude_content, calculateAltitude(mPressureValue[0]))
                // E.g. 1013.2 hPa shows as 101.32.
                viewDelegate.mBinding.compassPressure.text = getString(R.string.compass_pressure_content, (mPressureValue[0] / 10.0).decimalFormat("0.##"))
            }
        }

        // The boolean result is ignored, so when no matrix can be computed r keeps its previous
        // content.
        SensorManager.getRotationMatrix(r, null, mAccValues, mMagValues)
        SensorManager.getOrientation(r, mValues)

        val azimuth =
            (Math.toDegrees(mValues[0].toDouble())) // 弧度转角度 atan2方法返回的结果是-180~180之间的，转为0～360的结果
        // Smoothing example: old 100 and new 110 are 10 apart, so the heading moves halfway, to
        // 105; a jump of more than 30 degrees is taken whole. Across north, old 350 and new 10 are
        // 20 apart, and the counter-clockwise branch gives (350 + 10 + 360) % 360 = 0.
        var newCompassNumber = azimuth

        if (newCompassNumber < 0) { // 角度的转换处理,因为角度为负数时不方便观察
            newCompassNumber += 360.0 // 转到0~360度区间，与运用中的角度概念统一
        }

        // 限制幅度，防止角度在0度360度左右跳动
        if (abs(mCompassNumber - newCompassNumber) < 180.0) {
            if (abs(mCompassNumber - newCompassNumber) > 30.0) {
                //如果变化角度大于30度，就更新变化角度
            } else {
                //如果变化角度小于30度，就0.5近似值传入到下一个fromX里
                newCompassNumber = mCompassNumber + 0.5 * (newCompassNumber - mCompassNumber)
            }
        } else if (360.0 - abs(newCompassNumber - mCompassNumber) > 30.0) {
            //如果变化角度大于30度，就更新变化角度
        } else {
            if (mCompassNumber > newCompassNumber) { //逆时针变化跨正北
                newCompassNumber = (mCompassNumber + 0.5 * ((newCompassNumber + 360.0 - mCompassNumber) % 360.0) + 360.0) % 360.0
            } else { //顺时针变化跨正北
                // E.g. old 10 and new 350 give (10 - 10 + 360) % 360 = 0.
                newCompassNumber = (mCompassNumber - 0.5 * ((360.0 - newCompassNumber + mCompassNumber) % 360.0) + 360.0) % 360.0
            }
        }
        // Changes under one degree leave the heading and the dial as they are; the level and
        // occurrence updates below still run.
        //如果指针转动的变化角度小于1，则不变化
        val turned = abs(mCompassNumber - newCompassNumber) >= 1.0
        if (turned) mCompassNumber = newCompassNumber

        val pitch = mValues[1]
        // Roll is negated before both values go to the level view; both stay in radians.
        val roll = -mValues[2]

        // 用于计算倾角的初始值
        val ccX = mAccValues[0].toDouble()
        val ccY = mAccValues[1].toDouble()
        val ccZ = mAccValues[2].toDouble()

        // 设置仪表盘参数
        viewDelegate.mBinding.compassLevel.setAngle(roll, pitch)

        // 指南针透视视图的变化动画
        toDegrees = -mOrientationValue[0]
        // The dial follows the negated orientation-sensor azimuth, not mCompassNumber, but it only
        // moves when the smoothed heading turned by at least a degree.
        if (turned && fromDegrees != toDegrees) {
            val pvhRotation = PropertyValuesHolder.ofFloat("Rotation", fromDegrees, toDegrees)
            val ab = ObjectAnimator.ofPropertyValuesHolder(viewDelegate.mBinding.compassBgView, pvhRotation)
            ab.duration = 200
            ab.interpolator = LinearInterpolator() // 匀速变化
            ab.start()
            fromDegrees = toDegrees
        }

        // 测向（走向）的方式：先算出倾斜度，根据三角函数进行计算 注意与物理的侧向角的区别
        val dd = atan2(ccZ, sqrt(ccX * ccX + ccY * ccY))
        // dd is the angle between gravity and the screen plane, and ang is the tilt direction
        // within that plane. Lying face up (z about 9.8) gives dd 90°, grade 180 and inclination
        // 0; standing upright (z about 0) gives grade 90 and inclination 90.
        val ang = atan2(ccX, ccY)

        // 计算结果的计算方式：先换算为角度值,然后进行90加减的运算
        val grade = dd / Math.PI * 180 + 90
        // 转换合格度（根据倾角的情况，重新规范区间）
        inclination = if (grade > 90) {
            180 - grade
        } else {
            grade
        }

        // Uses the raw azimuth, not the smoothed heading, and is not wrapped, e.g. azimuth -170
        // and ang -170 give -520.
        tendency = azimuth + ang / Math.PI * 180 - 180
        toDegreesPoint = (ang / Math.PI * 180).toFloat()
        // The occurrence text only updates when the tilt direction changes, so a heading change
        // alone leaves it as it was.
        if (fromDegreesPoint != toDegreesPoint) {
            /**
             * pivotX、pivotY，表示View对象的中心点位置
             * 这个中心点就是以这个中心点为基点来进行各种变化的
             */
            viewDelegate.mBinding.compassPoint.pivotX = viewDelegate.mBinding.compassPoint.width * 0.5f
            // The needle turns around a point 28% of the way down its height.
            viewDelegate.mBinding.compassPoint.pivotY = viewDelegate.mBinding.compassPoint.height * 0.28f
            // Cancelling first keeps the previous needle animation from fighting the new one.
            animation?.cancel()
            val as2 = ObjectAnimator.ofFloat(viewDelegate.mBinding.compassPoint, "rotation", fromDegreesPoint, toDegreesPoint)
            as2.duration = 200
            as2.interpolator = LinearInterpolator() // 匀速变化
            as2.start()
            animation = as2
            fromDegreesPoint = toDegreesPoint
            val azimuthOccurrence: String =
                GeologicalUtil.getAzimuthOccurrence(tendency, inclination)
            val quadrantOccurrence = GeologicalUtil.getQuadrantOccurrence(tendency, inclination)
            viewDelegate.mBinding.compassAzimuthOccurrence.text = azimuthOccurrence
            viewDelegate.mBinding.compassQuadrantOccurrence.text = quadrantOccurrence
        }

    }

    /**
     * Accuracy below 3 within 60 seconds of cStartTime shows the calibration panel and pushes the
     * window forward, so steady low readings keep the panel up. Any other report sets
     * isCalibration, which this class never clears, so the panel is not shown again after that.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        //进行精度更新/校准
        if (accuracy < 3 && System.currentTimeMillis() - cStartTime <= 60 * 1000
        ) {
            if (!isCalibration) {
                //更新传感器精度校准时间
                cStartTime = System.currentTimeMillis()
                viewDelegate.mBinding.compassCalibration.le_slideIn(QMUIDirection.BOTTOM_TO_TOP, isNeedAnimation = true)
            }
        } else {
            isCalibration = true
            //精度从小于3变为大于等于3 后隐藏动画
            if (viewDelegate.mBinding.compassCalibration.visibility == View.VISIBLE) {
                viewDelegate.mBinding.compassCalibration.le_slideOut(QMUIDirection.TOP_TO_BOTTOM, isNeedAnimation = true)
            }
        }
    }

    /**
     * 计算海拔
     */
    private fun calculateAltitude(pressure: Float): String? {
        // E.g. 1013.25 hPa gives 0 m and 900 hPa gives about 989 m.
        val seaLevelPressure = 1013.25
        // Barometric formula with the standard 1013.25 hPa sea-level pressure; the result is in metres.
        return (44330 * (1 - (pressure / seaLevelPressure).pow((1.0 / 5.255)))).decimalFormat("0.##")
    }

    /**
     * 计算气压
     */
    private fun calculatePressure(altitude: Double): String? {
        // Returns kPa, e.g. altitude 0 gives 101.325: the standard atmosphere at the geopotential
        // height 6357h/(6357+h) km.
        return ((1 - 0.02255 * 6357 * altitude / (1000 * (6357 + altitude / 1000))).pow(5.255) * 101.325).decimalFormat("0.##")
    }

    /**
     * Lets the presenter base create CompassDelegate, whose mBinding the activity uses for every
     * view.
     */
    override fun getDelegateClass(): Class<CompassDelegate> = CompassDelegate::class.java
}
