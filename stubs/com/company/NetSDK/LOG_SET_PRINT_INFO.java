// Stand-in for com.company.NetSDK (Dahua NetSDK), not served by any registry: only the members this project calls.
package com.company.NetSDK;

public class LOG_SET_PRINT_INFO {
    public boolean bSetPrintStrategy;
    public int nPrintStrategy;
}
