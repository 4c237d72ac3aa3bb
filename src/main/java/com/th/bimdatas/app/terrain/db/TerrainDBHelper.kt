package com.th.bimdatas.app.terrain.db
