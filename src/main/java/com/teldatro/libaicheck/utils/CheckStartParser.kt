/*
 * Turns the JSON text of a check-start response into a task id, a shooting mode and a list of
 * CheckStep objects with their SubStep lists. For each entry in data.template.steps, parseNotes
 * and then parseSubSteps fill one shared pair of note and image lists. Errors are caught and
 * logged, and whatever was built before the error is returned.
 */
package com.teldatro.libaicheck.utils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.teldatro.libaicheck.model.CheckStep
import com.teldatro.libaicheck.model.SubStep

object CheckStartParser {

    data class CheckStartResult(
        val taskId: String,
        val shootingMode: String,
        val steps: ArrayList<CheckStep>
    )

    /**
     * The result is never null: empty input, malformed JSON and a failure partway through the
     * template still return a result, possibly with an empty task id or only some steps.
     */
    fun parseCheckStartData(data: String?): CheckStartResult {
        val steps = ArrayList<CheckStep>()
        /**
         * This default is kept unless data.shootingMode is present.
         */
        var shootingMode = "per_sub_step"
        
        /**
         * Null or empty input returns at once with an empty task id and no steps.
         */
        if (data.isNullOrEmpty()) {
            return CheckStartResult("", shootingMode, steps)
        }
        
        var taskId = ""
        var rootObject: JSONObject? = null
        
        try {
            rootObject = JSON.parseObject(data)
            val dataObject = rootObject.getJSONObject("data")
            if (dataObject != null) {
                // data.taskId wins over data.id; fastjson's getString turns a numeric value into
                // its text, so an id of 42 gives "42".
                taskId = dataObject.getString("taskId") ?: dataObject.getString("id") ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Text that is not a JSON object stops parsing here, so a root-level taskId is not
            // read either.
            return CheckStartResult("", shootingMode, steps)
        }
        
        val dataObject = rootObject?.getJSONObject("data")
        if (dataObject != null) {
            try {
                dataObject.getString("shootingMode")?.let {
                    shootingMode = it
                }
                
                val template = dataObject.getJSONObject("template")
                if (template != null) {
                    // getInteger yields null for a missing key, so a template without allowSkip
                    // permits skipping; any other value than 1 forbids it for every step.
                    val templateAllowSkip = template.getInteger("allowSkip") ?: 1
                    val templateCanSkip = templateAllowSkip == 1
                    
                    val stepsArray = template.getJSONArray("steps")
                    if (stepsArray != null) {
                        for (i in 0 until stepsArray.size) {
                            val stepObject = stepsArray.getJSONObject(i) ?: continue
                            val parentId = stepObject.getLongValue("id")
                            val content = stepObject.getString("content") ?: ""
                            val isKey = stepObject.getIntValue("isImportant") == 1
                            // getIntValue gives 0 for a missing key, so template 1 with step 1
                            // allows skipping, while template 0 with step 1 does not.
                            val stepAllowSkip = stepObject.getIntValue("allowSkip") == 1
                            val allowSkip = templateCanSkip && stepAllowSkip
                            val audioUrl = stepObject.getString("audioUrl")
                            
                            // Fresh lists per step: parseNotes runs first, so a step's own notes
                            // come before the notes of its children.
                            val notesList = ArrayList<String>()
                            val notesImagesList = ArrayList<String>()
                            parseNotes(stepObject.getJSONArray("notes"), notesList, notesImagesList)
                            
                            val subSteps = parseSubSteps(
                                stepObject.getJSONArray("children"),
                                notesList,
                                notesImagesList
                            )
                            
                            // Notes "A" and "B" become one text with a newline between them.
                            val notes = notesList.joinToString("\n")
                            
                            // precautionList gets a copy of notesList, while precautionImages
                            // receives the list itself.
                            steps.add(CheckStep(
                                id = parentId,
                                name = content,
                                isImportant = isKey,
                                allowSkip = allowSkip,
                                precautionText = notes,
                                precautionImages = notesImagesList,
                                subSteps = subSteps,
                                precautionList = ArrayList(notesList),
                                audioUrl = if (audioUrl.isNullOrEmpty()) null else audioUrl
                            ))
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure inside the template keeps the steps added so far, and the task id
                // falls back to taskId or id at the JSON root.
                if (taskId.isEmpty()) {
                    taskId = rootObject?.getString("taskId") ?: rootObject?.getString("id") ?: ""
                }
                return CheckStartResult(taskId, shootingMode, steps)
            }
        }
        
        if (taskId.isEmpty()) {
            try {
                taskId = rootObject?.getString("taskId") ?: rootObject?.getString("id") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        
        return CheckStartResult(taskId, shootingMode, steps)
    }
    
    /**
     * Appends each note's non-empty content and image; null entries are skipped and a null array
     * adds nothing.
     */
    private fun parseNotes(
        notesArray: JSONArray?,
        notesList: MutableList<String>,
        notesImagesList: MutableList<String>
    ) {
        if (notesArray != null) {
            for (j in 0 until notesArray.size) {
                val noteObj = notesArray.getJSONObject(j) ?: continue
                val noteContent = noteObj.getString("content")
                if (noteContent != null && noteContent.isNotEmpty()) {
                    notesList.add(noteContent)
                }
                // The first key present among photo, imageUrl, image_url and image is used, so a
                // present but empty photo adds no image even when imageUrl is set.
                val noteImage = noteObj.getString("photo") 
                    ?: noteObj.getString("imageUrl")
                    ?: noteObj.getString("image_url")
                    ?: noteObj.getString("image")
                if (noteImage != null && noteImage.isNotEmpty()) {
                    notesImagesList.add(noteImage)
                }
            }
        }
    }
    
    /**
     * Returns one SubStep per child in array order and flattens each child's notes into the parent
     * step's lists, so notes are not kept per sub-step.
     */
    private fun parseSubSteps(
        childrenArray: JSONArray?,
        notesList: MutableList<String>,
        notesImagesList: MutableList<String>
    ): ArrayList<SubStep> {
        val subStepsList = ArrayList<SubStep>()
        if (childrenArray != null) {
            for (j in 0 until childrenArray.size) {
                val childObject = childrenArray.getJSONObject(j) ?: continue
                
                val subStepId = childObject.getLongValue("id")
                val subStepContent = childObject.getString("content") ?: ""
                val isKey = childObject.getIntValue("isImportant") == 1
                
                subStepsList.add(SubStep(subStepId, subStepContent, false, isKey))
                
                val childNotesArray = childObject.getJSONArray("notes")
                if (childNotesArray != null) {
                    for (k in 0 until childNotesArray.size) {
                        val childNoteObj = childNotesArray.getJSONObject(k) ?: continue
                        val childNoteContent = childNoteObj.getString("content")
                        if (childNoteContent != null && childNoteContent.isNotEmpty()) {
                            notesList.add(childNoteContent)
                        }
                        val childNoteImage = childNoteObj.getString("photo")
                            ?: childNoteObj.getString("imageUrl")
                            ?: childNoteObj.getString("image_url")
                            ?: childNoteObj.getString("image")
                        if (childNoteImage != null && childNoteImage.isNotEmpty()) {
                            notesImagesList.add(childNoteImage)
                        }
                    }
                }
            }
        }
        return subStepsList
    }
}
