/*
 * Draws a dimmed overlay around a crop rectangle, with white edges and a circle at each corner. It
 * also lets the user drag the rectangle or resize it by a corner. ACTION_DOWN picks the mode: a
 * touch inside the rectangle moves it, and a touch outside grabs the nearest corner. ACTION_MOVE
 * then moves the rectangle by the finger's delta or repositions the grabbed corner, keeping the
 * result inside the view. ACTION_UP and ACTION_CANCEL return the view to idle. cropRect is the
 * single shared state that setCropRect, drawing and touch handling all read or change.
 */
package com.teldatro.lib_queue_remind.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

class CropImageView:View {

    private var mContext: Context?=null

    private var status= CropImageView.STATUS_IDLE
    private var mBackgroundPaint= Paint()
    private val backUpRect= RectF()
    private val backLeftRect=RectF()
    private val backRightRect=RectF()
    private val backDownRect=RectF()
    private var whiteLinePaint= Paint()
    private var circlePaint= Paint()
    private var cropRect =RectF()
    /**
     * Diameter of the corner circles and also the minimum width and height a corner drag may
     * leave; radius becomes 30/2 = 15.
     */
    private  val CIRCLE_WIDTH =30
    private var radius =0
    /**
     * Touch position from the previous event, used to turn the next ACTION_MOVE into a delta.
     */
    private var oldx =0f
    private var oldy =0f

    constructor(context: Context) : super(context){
        initView(context)
    }
    constructor(context: Context, attrs:AttributeSet?) : super(context, attrs){
        initView(context)
    }
    constructor(context: Context, attrs:AttributeSet?,  defStyleAttr:Int) : super(context, attrs, defStyleAttr){
        initView(context)
    }
    private fun initView(context: Context){
        mContext=context
        mBackgroundPaint.setColor(Color.parseColor("#33000000"))
        whiteLinePaint.setColor(Color.parseColor("#ffffff"))
        circlePaint.setColor(Color.parseColor("#ffffff"))
        circlePaint.setStyle(Paint.Style.STROKE)
        circlePaint.setStrokeWidth(2f)//设置线的宽度
        circlePaint.setAntiAlias(true) //平滑曲线的边沿

        radius=CIRCLE_WIDTH/2
    }

    /**
     * 设置cropRect的方法
     */
    fun setCropRect( rect:RectF){
        // Copies the values, so later changes to the caller's RectF do not affect this view.
        cropRect.set(rect)
        invalidate()
    }
    fun getCropRect():RectF{
        // Returns a copy so callers cannot change the live rectangle without a redraw.
        return RectF(cropRect)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width=getWidth()
        val height=getHeight()
        Log.i("nole","nole 控件宽高 "+width+"  "+height)
        // Skips drawing until layout has given the view a size.
        if (width>0&&height>0){
            // The top and bottom strips span the full width, while the left and right strips cover
            // only top to bottom, so the four dim areas never overlap.
            backUpRect.set(0f,0f,width.toFloat(),cropRect.top)
            backLeftRect.set(0f,cropRect.top,cropRect.left,cropRect.bottom)
            backRightRect.set(cropRect.right,cropRect.top,width.toFloat(),cropRect.bottom)
            backDownRect.set(0f,cropRect.bottom,width.toFloat(),height.toFloat())
            canvas.drawRect(backUpRect,mBackgroundPaint)
            canvas.drawRect(backLeftRect,mBackgroundPaint)
            canvas.drawRect(backRightRect,mBackgroundPaint)
            canvas.drawRect(backDownRect,mBackgroundPaint)

            canvas.drawCircle(cropRect.left,cropRect.top,radius.toFloat(),circlePaint)
            canvas.drawCircle(cropRect.right,cropRect.top,radius.toFloat(),circlePaint)
            canvas.drawCircle(cropRect.left,cropRect.bottom,radius.toFloat(),circlePaint)
            canvas.drawCircle(cropRect.right,cropRect.bottom,radius.toFloat(),circlePaint)

            canvas.drawLine(cropRect.left,cropRect.top,cropRect.left,cropRect.bottom,whiteLinePaint)
            canvas.drawLine(cropRect.left,cropRect.top,cropRect.right,cropRect.top,whiteLinePaint)
            canvas.drawLine(cropRect.right,cropRect.top,cropRect.right,cropRect.bottom,whiteLinePaint)
            canvas.drawLine(cropRect.left,cropRect.bottom,cropRect.right,cropRect.bottom,whiteLinePaint)
        }


    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        var result= super.onTouchEvent(event)
        val actoun =event.action
        val x =event.x
        val y =event.y
        // A touch exactly inside cropRect always means move, so resizing only starts when the
        // press lands outside the rectangle.
        when(actoun and MotionEvent.ACTION_MASK){
            MotionEvent.ACTION_DOWN ->{
                if (cropRect.contains(x,y)){
                    status=CropImageView.STATUS_MOVE
                }else{
                    status=CropImageView.STATUS_SCALE
                    // Example: rect (100,100,300,300) and a press at (90,95) select corner 1, with
                    // tempX = 10 and tempY = 5. The corner then stays that far from the finger
                    // instead of jumping under it.
                    selectPositon= selectControllCircle(x,y)
                    if (selectPositon==1){
                        tempX= cropRect.left-x
                        tempY= cropRect.top-y
                    }
                    if (selectPositon==2){
                        tempX= cropRect.right-x
                        tempY= cropRect.top-y
                    }
                    if (selectPositon==3){
                        tempX= cropRect.left-x
                        tempY= cropRect.bottom-y
                    }
                    if (selectPositon==4){
                        tempX= cropRect.right-x
                        tempY= cropRect.bottom-y
                    }

                    Log.i("nole","nole 最近点 "+selectPositon)
                }
                // Returning true on ACTION_DOWN is what makes the view receive the following MOVE
                // and UP events.
                result=true
            }
            MotionEvent.ACTION_MOVE ->{
                if (status==CropImageView.STATUS_MOVE){
                    moveCropRect(x- oldx,y- oldy)
                }else if(status==CropImageView.STATUS_SCALE){
                    if (selectPositon>0) {
                        circleController(selectPositon, x, y)
                    }
                }
            }
            MotionEvent.ACTION_UP ->{
                status=CropImageView.STATUS_IDLE
            }
            MotionEvent.ACTION_CANCEL ->{
                status=CropImageView.STATUS_IDLE
            }
        }
        // The view redraws after every event, and oldx/oldy are saved only after handling it, so
        // each ACTION_MOVE delta is measured from the previous event.
        invalidate()
        oldx=x
        oldy=y
        return  result
    }


    /**
     * Corner grabbed at ACTION_DOWN (1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right).
     * tempX/tempY hold the offset from the touch to that corner.
     */
    private var selectPositon=0
    private var tempX =0f
    private var  tempY=0f
   /**
    * Compares squared distances, so no square root is needed. On a tie the lower-numbered corner
    * wins because it is checked first.
    */
   private fun selectControllCircle( x:Float,y:Float):Int{
        var p1= Math.pow((x- cropRect.left).toDouble(),2.0)+Math.pow((y- cropRect.top).toDouble(),2.0)
        var p2= Math.pow((x- cropRect.right).toDouble(),2.0)+Math.pow((y- cropRect.top).toDouble(),2.0)
        var p3= Math.pow((x- cropRect.left).toDouble(),2.0)+Math.pow((y- cropRect.bottom).toDouble(),2.0)
        var p4= Math.pow((x- cropRect.right).toDouble(),2.0)+Math.pow((y- cropRect.bottom).toDouble(),2.0)
        var temm= Math.min(Math.min(p1,p2), Math.min(p3,p4))
        if (temm==p1){
            return 1
        }else if (temm==p2){
            return 2
        }else if(temm==p3){
            return 3
        }else if(temm ==p4){
            return 4
        }
        return -1
    }



   /**
    * Continuing the example, moving the finger to (80,85) sets left = 90 and top = 90. tempRect
    * keeps the previous rectangle so a too-small result can be undone.
    */
   private fun circleController(position: Int,x: Float,y: Float) {
        tempRect.set(cropRect)
        when(position){
            1-> {//左上角
                cropRect.left = x + tempX
                cropRect.top = y + tempY
            }
            2->{//右上
                cropRect.right = x + tempX
                cropRect.top = y + tempY
            }
            3->{//左下
                cropRect.left = x + tempX
                cropRect.bottom = y + tempY
            }
            4->{//右下
                cropRect.right = x + tempX
                cropRect.bottom = y + tempY
            }
        }
        // If the width drops below 30, for example when left is dragged to 280 with right at 300,
        // both horizontal edges revert to their previous values.
        if (cropRect.width()<CIRCLE_WIDTH) {
            cropRect.left = tempRect.left
            cropRect.right = tempRect.right
        }

        if (cropRect.height()<CIRCLE_WIDTH) {
            cropRect.top = tempRect.top
            cropRect.bottom = tempRect.bottom
        }
        // Edges are clamped to the view bounds one at a time after the size check, so this step
        // only trims edges and never moves the rectangle.
        if (cropRect.left<0){
            cropRect.left = 0f
        }
        if(cropRect.right> getWidth()){
            cropRect.right= getWidth().toFloat()
        }
        if (cropRect.top<0){
            cropRect.top = 0f
        }
        if(cropRect.bottom> getHeight()){
            cropRect.bottom= getHeight().toFloat()
        }

    }

    /**
     * Moves first and then shifts the whole rectangle back inside the view, which keeps its size.
     * Example: with a view width of 500 and right at 510, temR is -10 and the rectangle shifts 10
     * px left.
     */
    private fun moveCropRect(dx: Float, dy: Float){
        setCropRectPosition(dx,dy)
        val temL=0f- cropRect.left
        if (temL>0){
            setCropRectPosition(temL,0f)
        }
        val temR= getWidth() - cropRect.right
        if (temR <0){
            setCropRectPosition(temR,0f)
        }
        val temU=0f- cropRect.top
        if(temU>0){
            setCropRectPosition(0f,temU)
        }
        val temD= getHeight() - cropRect.bottom
        if(temD <0){
            setCropRectPosition(0f,temD)
        }

    }
    private fun setCropRectPosition(dx: Float, dy: Float){
         cropRect.left +=dx
         cropRect.right +=dx
         cropRect.top +=dy
         cropRect.bottom +=dy
    }

    private val tempRect = RectF()

    companion object{
        private val STATUS_IDLE=1
        private val STATUS_MOVE=2
        private val STATUS_SCALE=3
    }


}
