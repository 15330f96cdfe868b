package com.ralravo.dss.amc.data.bluetooth;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.LinkedNode;

/**
 * The node with type 0 and name "Main"; AmcMower uses it as its only node.
 */
public class MainNode extends LinkedNode {
    private static final int MAIN_NODE_TYPE = 0;
    private static final String MAIN_NODE_NAME = "Main";

    public MainNode() {
        name = MAIN_NODE_NAME;
        type = MAIN_NODE_TYPE;
    }
}
