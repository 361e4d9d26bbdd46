package obrorex.yongxiang.com.timerulerslib.views

/**
 * One zoom level of the time ruler: how many seconds one screen shows, the spacing of key
 * (labelled) and minor ticks, the label pattern and the whole ruler's width at this level.
 */
class TimebarTickCriterion {
    var totalSecondsInOneScreen = 0
    var keyTickInSecond = 0
    var minTickInSecond = 0
    var dataPattern: String = "HH:mm"
    var viewLength = 0
}
