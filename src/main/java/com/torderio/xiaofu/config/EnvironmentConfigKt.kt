package com.torderio.xiaofu.config
