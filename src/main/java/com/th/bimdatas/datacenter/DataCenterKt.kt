package com.th.bimdatas.datacenter
