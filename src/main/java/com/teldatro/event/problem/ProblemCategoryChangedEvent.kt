/*
 * Bundles a classify rule, a list of RulesObj ids, a list of detail rule objects, an optional
 * template id and a map of detail lists keyed by string. The two constructors differ only in
 * templateId: one takes it, the other stores null.
 */
package com.teldatro.event.problem

import com.teldatro.model.problem.NewProblemCategoryDetailRulesListObj
import com.teldatro.model.problem.ProblemCategoryDetailListObj
import com.teldatro.result.obj.RulesObj

class ProblemCategoryChangedEvent {


    var classify:RulesObj
    /**
     * The empty list and map initializers are always replaced, because both constructors assign
     * every property.
     */
    var idList: List<RulesObj> = ArrayList<RulesObj>()
    var detailRulesList: List<NewProblemCategoryDetailRulesListObj> = ArrayList()
    var templateId:String?
    var detailListMap: MutableMap<String, MutableList<ProblemCategoryDetailListObj>?> = HashMap<String,
            MutableList<ProblemCategoryDetailListObj>?>()

    constructor(
        classify: RulesObj,
        idList: List<RulesObj>,
        detailRulesList: List<NewProblemCategoryDetailRulesListObj>,
        templateId: String?,
        detailListMap: MutableMap<String, MutableList<ProblemCategoryDetailListObj>?>
    ) {
        this.classify = classify
        this.idList = idList
        this.detailRulesList = detailRulesList
        this.templateId = templateId
        // The map is stored by reference, so later changes made through either the caller's map or
        // this property are visible in both.
        this.detailListMap = detailListMap
    }

    constructor(
        classify: RulesObj,
        idList: List<RulesObj>,
        detailRulesList: List<NewProblemCategoryDetailRulesListObj>,
        detailListMap: MutableMap<String, MutableList<ProblemCategoryDetailListObj>?>
    ) {
        this.classify = classify
        this.idList = idList
        this.detailRulesList = detailRulesList
        this.templateId = null
        this.detailListMap = detailListMap
    }
}
