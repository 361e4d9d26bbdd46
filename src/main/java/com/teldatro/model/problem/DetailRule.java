package com.teldatro.model.problem;

/**
 * Package-private, so only classes in com.teldatro.model.problem can use it. All fields are public
 * and unchecked.
 */
class DetailRule {  
    
    public  String      scroe;  
    public  String      ruleName;  
    public int          ruleId;  
    public  int         ruleStatus;    
}
