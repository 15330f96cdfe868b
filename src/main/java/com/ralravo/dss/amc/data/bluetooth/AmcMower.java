/*
 * A Bluetooth mower that talks to exactly one link node, a MainNode, which its connection sequence
 * also uses and which getNodes returns. The static block registers protocol events once, when the
 * class is first loaded, before any instance is built.
 */
package com.ralravo.dss.amc.data.bluetooth;

import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMower;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.LinkedNode;
import com.ralravo.dss.hcp.automowercommands.AutomowerEventUtil;

import java.util.ArrayList;
import java.util.List;

public class AmcMower extends BluetoothMower {
    private MainNode mainNode;

    static {
        AutomowerEventUtil.setupEvents();
    }

    AmcMower(String address, MainNode mainNode) {
        super(address, new AmcConnectionSequence(mainNode), ApplicationEx.getAppContext());
        this.mainNode = mainNode;
    }

    @Override
    public List<LinkedNode> getNodes() {
        List<LinkedNode> nodes = new ArrayList<>();
        nodes.add(mainNode);
        return nodes;
    }

    public MainNode getMainNode() {
        return mainNode;
    }
}
