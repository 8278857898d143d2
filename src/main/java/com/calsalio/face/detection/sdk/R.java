package com.calsalio.face.detection.sdk;

public final class R {
    private R() {
    }

    public static final class raw {
        public static final int distance_center = 2131820544;
        public static final int distance_far = 2131820545;
        public static final int distance_near = 2131820546;
        public static final int light_bright = 2131820558;
        public static final int light_dim = 2131820559;
        public static final int multiple_face = 2131820571;
        public static final int stand_face = 2131820575;
        public static final int take_photo_back = 2131820576;
        public static final int take_photo_front = 2131820577;
        public static final int take_photo_prepare = 2131820578;
        public static final int take_photo_success = 2131820579;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886381;
        public static final int not_alive = 2131887038;
        public static final int st_board_detector = 2131887487;
        public static final int st_distance_far = 2131887488;
        public static final int st_distance_near = 2131887489;
        public static final int st_init_back = 2131887490;
        public static final int st_init_font = 2131887491;
        public static final int st_light_bright = 2131887492;
        public static final int st_light_dim = 2131887493;
        public static final int st_multipel_face = 2131887494;
        public static final int st_ok_takephoto = 2131887495;
        public static final int st_prepare_takephoto = 2131887496;
        public static final int st_standard_face = 2131887497;
        public static final int take_photo_analysis_fail_prompt = 2131887504;
        public static final int take_photo_analysis_fail_prompt2 = 2131887505;
        public static final int take_photo_analysis_fail_prompt3 = 2131887506;
        public static final int take_photo_analysis_fail_prompt4 = 2131887507;
        public static final int take_photo_analysis_fail_prompt5 = 2131887508;
        public static final int take_photo_analysis_fail_prompt6 = 2131887509;
        public static final int take_photo_analysis_fail_prompt_low_pic_pixel = 2131887510;
        public static final int take_photo_analysis_fail_prompt_shelter = 2131887511;
        public static final int take_photo_analysis_fail_prompt_shelter_eye = 2131887512;
        public static final int take_photo_analysis_fail_prompt_shelter_eye_muzzle = 2131887513;
        public static final int take_photo_analysis_fail_prompt_shelter_forehead = 2131887514;
        public static final int take_photo_analysis_fail_prompt_shelter_forehead_eye = 2131887515;
        public static final int take_photo_analysis_fail_prompt_shelter_forehead_eye_muzzle = 2131887516;
        public static final int take_photo_analysis_fail_prompt_shelter_forehead_muzzle = 2131887517;
        public static final int take_photo_analysis_fail_prompt_shelter_muzzle = 2131887518;
        public static final int take_photo_analysis_process = 2131887519;
        public static final int take_photo_analysis_process_ok = 2131887520;
        public static final int take_photo_convert_err = 2131887521;
        public static final int take_photo_obstacle = 2131887524;

        private string() {
        }
    }
}
