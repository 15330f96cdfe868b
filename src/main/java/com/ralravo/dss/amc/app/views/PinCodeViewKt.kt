package com.ralravo.dss.amc.app.views
