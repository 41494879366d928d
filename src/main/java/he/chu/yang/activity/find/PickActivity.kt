/*
 * Runs a spot-the-difference screen: one difficulty's picture ids and answer groups are loaded
 * into parallel lists, and curPos indexes those lists as well as the level records read from the
 * LitePal database. Once the window gains focus, nine anchor positions are computed from the play
 * area's measured size, and refreshLevel turns the current answer group into target points. Each
 * finished tap is matched against those targets within 30dp. A hit adds a lasting marker and
 * counts toward completion, while a miss shows a marker that is removed after a second. Completing
 * a level writes its pass flag, and the next level's lock flag, back to the database.
 */
package he.chu.yang.activity.find

import android.content.ContentValues
import android.graphics.PointF
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import he.chu.yang.ad.AdActivity
import he.chu.yang.entity.CountModel
import he.chu.yang.entity.PickModel
import he.chu.yang.entity.PointEntity
import he.chu.yang.storage.LevelData
import kotlinx.android.synthetic.main.activity_pick.*
import org.litepal.LitePal
import rzkvoqxphg.com.tlyifjr.R

class PickActivity : AdActivity() {
    /**
     * Level records read from the database in initView. Position curPos must describe the same
     * level here as in the image lists, since both are indexed with it.
     */
    private var levels: List<PickModel> = ArrayList()

    /**
     * Differences found in the current level, stored by the matched target's coordinates so a
     * target counts once. Cleared by refreshLevel and by both pass dialog actions.
     */
    private val foundPoints = ArrayList<CountModel>()//发现点集合


    companion object {

        // 把预置的关卡数据写入数据库
        private fun copyLevelsToDb() {
            // Each preset entry is copied field by field into a new PickModel and saved as its own
            // row.
            PickModel.getData().forEach {
                PickModel().apply {
                    setId(it.id)
                    setImg(it.img)
                    setIsLock(it.isLock)
                    setIspass(it.ispass)
                    setLevel(it.level)
                }.save()
            }
        }

        // Seeds the level table only when it has no rows, so calling this on every start keeps
        // saved pass and lock flags. @JvmStatic exposes it as a static method to Java callers.
        @JvmStatic
        fun initDatabase() {
            if (LitePal.findAll(PickModel::class.java).size == 0) {
                copyLevelsToDb()
            }
        }
    }

    /** 当前关卡索引 */
    private var curPos = 0
    override fun getLayoutId() = R.layout.activity_pick

    override fun initView() {
        topBarLayout.addLeftBackImageButton().setOnClickListener {
            finish()
        }

        // Starts at the level passed as the "pos" extra, or at the first level when the extra is
        // absent.
        curPos = intent.getIntExtra("pos", 0)

        // The indicator steps back one level and stops at the first.
        indicator.setOnClickListener {
            if (curPos > 0) {
                curPos--
                refreshLevel()
            } else {
                Toast.makeText(activityContext, "已经是第一个关卡了~", Toast.LENGTH_SHORT).show()
            }
        }
        ibNext.setOnClickListener {
            // 下一关
            nextLevel()
        }
        // Only the 普通 set is loaded, so answerGroups becomes LevelData.normalGroups() and each
        // image list holds six entries.
        loadLevels("普通")

        // Shows the answer picture in place of the top picture and hides the hint views until
        // refreshLevel shows them again.
        ibRightPic.setOnClickListener {
            ivTop.setImageResource(rightImages[curPos])
            tvShow0.visibility = View.GONE
            cslTip.visibility = View.GONE
        }

        // 监听点击，判断是否点中不同之处
        contentLayout.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val pf = PointF(event.x, event.y)
                // The 30 passed to dp2px is the same value markCorrect and markWrong subtract to
                // place their markers, so a tap counts when it lands in the area a marker would
                // cover.
                val point = findNearbyPoint(pf, QMUIDisplayHelper.dp2px(activityContext, 30))
                // A hit passes the target's own coordinates rather than the tap's. This lets
                // markCorrect deduplicate repeated taps near one difference and places the marker
                // on the target.
                if (point != null) {
                    markCorrect(point.x, point.y)
                } else {
                    markWrong(event.x, event.y)
                }
            }
            // Returning true consumes every event, including ACTION_DOWN. Without that, the view
            // would not receive the later ACTION_UP that triggers the check.
            true
        }
        // 读数据库
        levels = LitePal.findAll(PickModel::class.java)
        topBarLayout.setTitle(levels[curPos].level)
    }

    /**
     * Picture resource ids indexed by curPos. loadLevels only appends, so these lists must start
     * empty for their indexes to match the level records.
     */
    private val topImages = ArrayList<Int>()
    private val bottomImages = ArrayList<Int>()
    private val rightImages = ArrayList<Int>()
    private val hintCounts = ArrayList<Int>()
    private val anchorPoints = ArrayList<PointEntity>() // 可能出现不同之处的九个位置
    /**
     * Each group holds indices into anchorPoints for one level. It starts as the beginner set,
     * which the 入门 branch keeps, and the other difficulties replace it.
     */
    private val answerGroups = LevelData.beginnerGroups()
    /**
     * Target points of the current level, rebuilt from answerGroups by refreshLevel.
     */
    private val diffPoints = ArrayList<PointEntity>()

    /**
     * Appends the ids for the named difficulty. A name matching no branch adds nothing.
     */
    private fun loadLevels(level: String){
        when(level){
            "入门"->{
                topImages.apply {
                    add(R.mipmap.v1q1)
                    add(R.mipmap.v2q1)
                    add(R.mipmap.v3q1)
                    add(R.mipmap.v4q1)
                    add(R.mipmap.v5q1)
                    add(R.mipmap.v6q1)
                    add(R.mipmap.v7q1)
                    add(R.mipmap.v8q1)
                    add(R.mipmap.v9q1)
                    add(R.mipmap.v10q1)
                    add(R.mipmap.v11q1)
                    add(R.mipmap.v12q1)
                    add(R.mipmap.v13q1)
                    add(R.mipmap.v14q1)
                    add(R.mipmap.v15q1)
                    add(R.mipmap.v16q1)
                }
                bottomImages.apply {
                    add(R.mipmap.v1q2)
                    add(R.mipmap.v2q2)
                    add(R.mipmap.v3q2)
                    add(R.mipmap.v4q2)
                    add(R.mipmap.v5q2)
                    add(R.mipmap.v6q2)
                    add(R.mipmap.v7q2)
                    add(R.mipmap.v8q2)
                    add(R.mipmap.v9q2)
                    add(R.mipmap.v10q2)
                    add(R.mipmap.v11q2)
                    add(R.mipmap.v12q2)
                    add(R.mipmap.v13q2)
                    add(R.mipmap.v14q2)
                    add(R.mipmap.v15q2)
                    add(R.mipmap.v16q2)
                }
                rightImages.apply {
                    add(R.mipmap.v1r)
                    add(R.mipmap.v2r)
                    add(R.mipmap.v3r)
                    add(R.mipmap.v4r)
                    add(R.mipmap.v5r)
                    add(R.mipmap.v6r)
                    add(R.mipmap.v7r)
                    add(R.mipmap.v8r)
                    add(R.mipmap.v9r)
                    add(R.mipmap.v10r)
                    add(R.mipmap.v11r)
                    add(R.mipmap.v12r)
                    add(R.mipmap.v13r)
                    add(R.mipmap.v14r)
                    add(R.mipmap.v15r)
                    add(R.mipmap.v16r)
                }
                hintCounts.apply {
                    add(9)
                    add(6)
                    add(9)
                    add(7)
                    add(6)
                    add(9)
                }
            }
            "普通"->{
                // Clearing first keeps the beginner groups from the field initializer from staying
                // in front of the normal ones.
                answerGroups.clear()
                answerGroups.addAll(LevelData.normalGroups())
                topImages.apply {
                    add(R.mipmap.p1q1)
                    add(R.mipmap.p2q1)
                    add(R.mipmap.p3q1)
                    add(R.mipmap.p4q1)
                    add(R.mipmap.p5q1)
                    add(R.mipmap.p6q1)
                }
                bottomImages.apply {
                    add(R.mipmap.p1q2)
                    add(R.mipmap.p2q2)
                    add(R.mipmap.p3q2)
                    add(R.mipmap.p4q2)
                    add(R.mipmap.p5q2)
                    add(R.mipmap.p6q2)
                }
                rightImages.apply {
                    add(R.mipmap.p1r)
                    add(R.mipmap.p2r)
                    add(R.mipmap.p3r)
                    add(R.mipmap.p4r)
                    add(R.mipmap.p5r)
                    add(R.mipmap.p6r)
                }
                hintCounts.apply {
                    add(10)
                    add(8)
                    add(9)
                    add(9)
                    add(9)
                    add(8)
                }
            }
            "困难"->{
                answerGroups.clear()
                answerGroups.addAll(LevelData.hardGroups())
                topImages.apply {
                    add(R.mipmap.k1q1)
                    add(R.mipmap.k2q1)
                    add(R.mipmap.k3q1)
                    add(R.mipmap.k4q1)
                    add(R.mipmap.k5q1)
                    add(R.mipmap.k6q1)
                }
                bottomImages.apply {
                    add(R.mipmap.k1q2)
                    add(R.mipmap.k2q2)
                    add(R.mipmap.k3q2)
                    add(R.mipmap.k4q2)
                    add(R.mipmap.k5q2)
                    add(R.mipmap.k6q2)
                }
                rightImages.apply {
                    add(R.mipmap.k1r)
                    add(R.mipmap.k2r)
                    add(R.mipmap.k3r)
                    add(R.mipmap.k4r)
                    add(R.mipmap.k5r)
                    add(R.mipmap.k6r)
                }
                hintCounts.apply {
                    add(7)
                    add(6)
                    add(9)
                    add(8)
                    add(6)
                    add(9)
                }
            }
            "噩梦"->{
                answerGroups.clear()
                answerGroups.addAll(LevelData.nightmareGroups())
                topImages.apply {
                    add(R.mipmap.e1q1)
                    add(R.mipmap.e2q1)
                    add(R.mipmap.e3q1)
                    add(R.mipmap.e4q1)
                    add(R.mipmap.e5q1)
                    add(R.mipmap.e6q1)
                }
                bottomImages.apply {
                    add(R.mipmap.e1q2)
                    add(R.mipmap.e2q2)
                    add(R.mipmap.e3q2)
                    add(R.mipmap.e4q2)
                    add(R.mipmap.e5q2)
                    add(R.mipmap.e6q2)
                }
                rightImages.apply {
                    add(R.mipmap.e1r)
                    add(R.mipmap.e2r)
                    add(R.mipmap.e3r)
                    add(R.mipmap.e4r)
                    add(R.mipmap.e5r)
                    add(R.mipmap.e6r)
                }
                hintCounts.apply {
                    add(8)
                    add(8)
                    add(5)
                    add(8)
                    add(8)
                    add(6)
                }
            }
        }
    }

    /**
     * The play area's size is only known after layout, so anchors are built here rather than in
     * initView. refreshLevel has to run after them because it indexes anchorPoints.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus){
            contentLayout.apply {
                val w = measuredWidth
                val h = measuredHeight

                // Nine positions sit 20px in from the edges, going clockwise from the top-left and
                // ending at the centre. With w=1080 and h=600, index 2 is (1060,20), index 5 is
                // (540,580) and index 8 is (540,300).
                anchorPoints.apply {
                    add(PointEntity(20,20)) // 预设第一个位于左上角的坐标
                    add(PointEntity(w/2,20))
                    add(PointEntity(w-20,20))
                    add(PointEntity(w-20,h/2))
                    add(PointEntity(w-20,h-20))
                    add(PointEntity(w/2,h-20))
                    add(PointEntity(20,h-20))
                    add(PointEntity(20,h/2))
                    add(PointEntity(w/2,h/2))

                }
            }
            refreshLevel()
        }
    }

    // 找出附近的有效点
    private fun findNearbyPoint(point: PointF, radius: Int): PointEntity? {
        for (diffPoint in diffPoints) {
            // Squared distances are compared, so no square root is needed. With a radius of 90px,
            // a tap at (110,20) against target (20,20) gives 8100, which equals 90² and matches.
            // The first target in range, in group order, is returned.
            val distance = Math.pow((point.x - diffPoint.x).toDouble(), 2.0) + Math.pow((point.y - diffPoint.y).toDouble(), 2.0)
            if (distance <= Math.pow(radius.toDouble(), 2.0)) {
                return diffPoint
            }
        }
        return null
    }


    // 标记正确点
    private fun markCorrect(x: Int, y: Int) {
        // Matching by coordinates stops a found target from being counted twice, though a marker
        // is still added below.
        val exists = foundPoints.any { it.x == x && it.y == y }
        if (!exists) {
            foundPoints.add(CountModel(x, y))
        }
        // 判断是否全部找到
        if (foundPoints.size>=diffPoints.size){
            if (curPos<topImages.size-1){
                showPassDialog()
            }else{
                LitePal.update(PickModel::class.java,ContentValues().apply { put("ispass",1) },levels[curPos].id)
                showMessage(topBarLayout,"恭喜您成功过关")
            }
        }


        Log.d("TAG", "addView: 正确圈数 = " + foundPoints.size)

        Log.d("TAG", "diffList.size = " + diffPoints.size)
        //顶层增加正确点
        val correctView = LayoutInflater.from(context).inflate(R.layout.point_correct_layout, contentLayout, false) as FrameLayout
        // The margins place the marker's top-left corner 30dp up and to the left of the point, in
        // contentLayout coordinates.
        val layoutParams = correctView.layoutParams as FrameLayout.LayoutParams

        // 设置中心点
        layoutParams.leftMargin = x - QMUIDisplayHelper.dp2px(activityContext, 30)

        layoutParams.topMargin = y - QMUIDisplayHelper.dp2px(activityContext, 30)
        contentLayout.addView(correctView, layoutParams)
    }

    // 标记错误点
    private fun markWrong(x: Float, y: Float) {
        // Uses the tap position itself, with the same 30dp offset as the correct marker.
        val wrongView = LayoutInflater.from(context).inflate(R.layout.point_wrong_layout, contentLayout, false) as FrameLayout
        val layoutParams = wrongView.layoutParams as FrameLayout.LayoutParams
        // 设置中心点
        layoutParams.leftMargin = x.toInt() - QMUIDisplayHelper.dp2px(activityContext,30)
        layoutParams.topMargin = y.toInt() - QMUIDisplayHelper.dp2px(activityContext,30)
        // Wrong markers are the only ones scheduled for removal. Correct markers stay until
        // refreshLevel calls removeAllViews.
        contentLayout.addView(wrongView, layoutParams)
        // 1秒后消失
        contentLayout.postDelayed({ contentLayout.removeView(wrongView) }, 1000)
    }

    /**
     * Advances only while another entry exists in topImages, which holds one entry per playable
     * level of the loaded difficulty, and then redraws.
     */
    private fun nextLevel() {
        if (curPos<topImages.size-1){
            curPos++
            refreshLevel()
        }else{
            Toast.makeText(activityContext, "已经是最后一个关卡了~", Toast.LENGTH_SHORT).show()
        }
    }

    // 显示通关弹窗
    private fun showPassDialog(){
        // 修改当前关卡的通关信息和下一关的解锁信息
        // 修改当前关卡的通关信息
        val currentLevel = ContentValues().apply {
            put("ispass",1)
        }
        // Updates the row by the id of the record at curPos, so levels and the image lists must be
        // in the same order.
        LitePal.update(PickModel::class.java,currentLevel,levels[curPos].id)
        if (curPos+1<topImages.size){
            // 修改下一关卡的解锁信息
            val nextLevel = ContentValues().apply {
                put("isLock",1)
            }
            // Writes 1 to isLock of the following record, which the comment above treats as its
            // unlock information.
            LitePal.update(PickModel::class.java,nextLevel,levels[curPos+1].id)
        }
        // The message reads levels[curPos+1]. markCorrect opens this dialog only when curPos is
        // below the last image index.
        QMUIDialog.MessageDialogBuilder(activityContext)
            .setTitle("")
            .setMessage("恭喜成功过关，是否进入"+levels[curPos+1].level)
            .addAction("取消"){dialog,_->
                foundPoints.clear()
                dialog.dismiss()
            }
            .addAction("确定"){dialog,_->
                nextLevel()
                // Both actions empty foundPoints. After cancel, the correct markers stay on
                // screen, but later hits start the count again from zero.
                foundPoints.clear()
                dialog.dismiss()
            }
            .show()

    }

    /**
     * Resets everything for curPos: pictures and title, both point lists, the targets mapped from
     * the level's group, the hint views, and every marker in the play area.
     */
    private fun refreshLevel(){
        ivTop.setImageResource(topImages[curPos])
        ivBottom.setImageResource(bottomImages[curPos])

        topBarLayout.setTitle(levels[curPos].level)
        diffPoints.clear()
        foundPoints.clear()

        // For a group [0, 8], diffPoints becomes the top-left and centre anchors, and the text
        // reports 2 differences.
        val finalGroup = answerGroups[curPos]
        for (p in finalGroup){
            diffPoints.add(anchorPoints[p])
        }
        tvDiffCount.text = "本关卡共有${diffPoints.size}处不同"
        tvShow0.visibility = View.VISIBLE
        cslTip.visibility = View.VISIBLE
        contentLayout.removeAllViews()
    }
}
